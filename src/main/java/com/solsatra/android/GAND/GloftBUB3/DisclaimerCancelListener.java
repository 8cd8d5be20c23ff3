/*
 * Handles the disclaimer's disagree button by exiting the game. The dialog and the button id are
 * not used.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class DisclaimerCancelListener implements DialogInterface.OnClickListener {
	final DisclaimerDialogRunnable disclaimerRunnable;

	DisclaimerCancelListener(DisclaimerDialogRunnable disclaimerRunnable) {
		this.disclaimerRunnable = disclaimerRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		Start.instance.exitGame();
	}
}
