/*
 * Any button of the dialog clears the offline SMS flag on Start and then asks the activity to send
 * the SMS.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class StartDialogClickListener implements DialogInterface.OnClickListener
{
  final Start activity;

  StartDialogClickListener(Start start)
  {
    this.activity = start;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    Start.isOfflineSms = false;
    this.activity.sendSms();
  }
}
