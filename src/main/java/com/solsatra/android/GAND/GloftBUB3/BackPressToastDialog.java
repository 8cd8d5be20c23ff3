/*
 * A progress dialog whose back key shows a long toast hint instead of dismissing it, because
 * onBackPressed never calls super.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;


class BackPressToastDialog extends ProgressDialog
{
  final Start activity;
  Toast toast = null;

  public BackPressToastDialog(Start start, Context context)
  {
    super(context);
    this.activity = start;
  }

  public void onBackPressed()
  {
    // Show the hint only once while the dialog is visible
    if (this.toast == null)
    {
      this.toast = Toast.makeText(AppUtils.getContext(), this.activity.getString(2131231909), 1);
      this.toast.setText(this.activity.getString(2131231909));
      this.toast.show();
    }
  }

  public void onStop()
  {
    super.onStop();
    // Resetting the field after the dialog stops lets the hint appear again the next time the
    // dialog is shown.
    this.toast = null;
  }
}
