/*
 * On click, dismisses its dialog first and then calls Start.instance.sendSms(), so the SMS step
 * begins with the dialog already closed.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

final class DismissAndRestartClickListener implements View.OnClickListener {
    final Dialog dialog;
    DismissAndRestartClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

	public void onClick(View v) {
        this.dialog.dismiss();
        Start.instance.sendSms();
    }
}
