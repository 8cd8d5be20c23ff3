package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ProgressCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    ProgressCancelListener(DeferredRunnable deferredrunnable)
    {
        progressHolder = deferredrunnable;
    }

    public void onCancel(DialogInterface dialoginterface)
    {
    	progressHolder.source.dialog.dismiss();
        progressHolder.source.dialog = null;
        progressHolder.target.execute();
    }

    final DeferredRunnable progressHolder;
}
