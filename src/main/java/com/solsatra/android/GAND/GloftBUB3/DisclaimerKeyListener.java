/*
 * Key listener for the disclaimer dialog: releasing the back key exits the game.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DisclaimerKeyListener implements DialogInterface.OnKeyListener {
	final DisclaimerDialogRunnable disclaimerRunnable;

	DisclaimerKeyListener(DisclaimerDialogRunnable disclaimerRunnable) {
		this.disclaimerRunnable = disclaimerRunnable;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// If the key pressed is the "back" key exit
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {
			Start.instance.exitGame();
		}
		// Returning true consumes every key, so no key press, back included, closes the dialog on
		// its own.
		return true;
	}
}
