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
    	progressHolder.source.loadingDialog.dismiss();
        progressHolder.source.loadingDialog = null;
        progressHolder.target.onCancel();
    }

    final DeferredRunnable progressHolder;
}
