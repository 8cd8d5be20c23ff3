/*
 * Exits the game when the back key reaches the dialog, yet returns false so the key event is not
 * consumed.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ExitKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(DialogInterface dialoginterface, int i,
			KeyEvent keyevent) {
		// 4 is the back key
		if (i == 4) {
			Start.instance.exitGame();
		}
		return false;
	}
}
