package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ExitDialogYesListener
    implements DialogInterface.OnClickListener
{

    ExitDialogYesListener(Start start)
    {
        activity = start;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        Start.isOfflineSms = true;
        activity.sendSms();
    }

    final Start activity;
}
