package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ErrorDialogRetryListener
    implements DialogInterface.OnClickListener
{

    ErrorDialogRetryListener(Start start)
    {
        activity = start;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {   
        if(Start.smsModel != null)
            Start.smsModel.setLayout2(R.layout.layout_sms_sent_failed);
    }

    final Start activity;
}
