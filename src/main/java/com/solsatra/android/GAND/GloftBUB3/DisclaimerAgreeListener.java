/*
 * Handles the disclaimer's agree button. It clears backgroundPending, starts the proper screen,
 * closes the dialog and stores that flag under KEY_ENTER_CONFIRMED, ignoring any failure. It then
 * posts ResumeThread to the UI thread, which calls its run() there without starting a new thread.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

import com.solsatra.android.wrapper.PlatformBridge;

class DisclaimerAgreeListener implements DialogInterface.OnClickListener {
	final DisclaimerDialogRunnable disclaimerRunnable;

	DisclaimerAgreeListener(DisclaimerDialogRunnable disclaimerRunnable) {
		this.disclaimerRunnable = disclaimerRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
        disclaimerRunnable.outerScreen.backgroundPending = false;
        Start.smsModel.startCorrectScreen();
        dialog.cancel();
        try {
            PlatformBridge.saveSetting("KEY_ENTER_CONFIRMED", disclaimerRunnable.outerScreen.backgroundPending, Start.instance.getPackageName());
        } catch (Exception ex) {
        }
        Start.instance.runOnUiThread(new ResumeThread(this));
    }
}
