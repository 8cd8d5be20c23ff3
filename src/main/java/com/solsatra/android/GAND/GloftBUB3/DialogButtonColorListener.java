package com.solsatra.android.GAND.GloftBUB3;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogButtonColorListener
    implements DialogInterface.OnShowListener
{

    DialogButtonColorListener(Start start, AlertDialog alertdialog)
    {
        activity = start;
        dialog = alertdialog;
    }

    public void onShow(DialogInterface dialoginterface)
    {
        dialog.getButton(-2).setTextColor(0xaf00ff00);
    }

    final Start activity;
    final AlertDialog dialog;
}
