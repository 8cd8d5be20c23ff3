/*
 * Ends the process when back is pressed; returning true also consumes every other key.
 */
package com.solsatra.android.wrapper;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ExitKeyListener implements
		DialogInterface.OnKeyListener
{
	public boolean onKey(DialogInterface dialog,
			int keyCode, KeyEvent event) {
		// 4 is the back key
		if (keyCode == KeyEvent.KEYCODE_BACK)
			System.exit(0);
		return true;
	}
}
