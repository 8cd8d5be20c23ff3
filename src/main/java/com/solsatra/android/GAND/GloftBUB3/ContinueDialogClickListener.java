/*
 * On click, dismisses its dialog, clears Start.isOfflineSms, then either sends an SMS or opens the
 * billing page, depending on profile field 19.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

final class ContinueDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    ContinueDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

	public void onClick(View v) {
        this.dialog.dismiss();
        Start.isOfflineSms = false;
        String url = SmsModel.getProfileField(19);
        // Null, empty or the text "null" in any case all mean no URL, so sendSms runs; any other
        // value opens the billing page.
        if (url == null || (url != null && (url.equalsIgnoreCase("") || url.equalsIgnoreCase("null")))) {
            Start.instance.sendSms();
        } else {
            Start.instance.openBillingPage();
        }
    }
}
