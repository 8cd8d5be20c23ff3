/*
 * When the progress dialog is dismissed, sets the static dialogDismissed flag on both GameActivity
 * and ExitState.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final ProgressDialogLauncher owner;

	DismissListener(ProgressDialogLauncher progressdialoglauncher) {
		super();
		owner = progressdialoglauncher;
	}

	@Override
	public void onDismiss(DialogInterface dialoginterface) {
		GameActivity.dialogDismissed = true;
		ExitState.dialogDismissed = true;
	}
}
