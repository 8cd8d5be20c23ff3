package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ExitDialogNoListener
    implements DialogInterface.OnClickListener
{

    ExitDialogNoListener(Start start)
    {
        activity = start;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        Start.isOfflineSms = false;
        activity.sendSms();
    }

    final Start activity;
}
