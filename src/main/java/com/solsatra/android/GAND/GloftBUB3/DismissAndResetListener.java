package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

class DismissAndResetListener
    implements android.view.View.OnClickListener
{

    DismissAndResetListener(Start start, Dialog dialog1)
    {
        activity = start;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
        SmsModel.debugEnabled = false;
    }

    final Start activity;
    final Dialog dialog;
}
