/*
 * On click, dismisses its dialog, sets SmsModel.carrierLoaded and then asks the shared
 * Start.smsModel to switch to a fixed layout.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

final class ConfirmDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    ConfirmDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

	public void onClick(View v) {
        this.dialog.dismiss();
        SmsModel.carrierLoaded = true;
        // Start.smsModel must be non-null by now, or the click throws.
        Start.smsModel.setLayout2(2130968607);
    }
}
