/*
 * When the keyboard's Done or Search action fires, this puts the window back into full-screen
 * mode. It returns false so the text view's default action handling still runs.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionFlagsListener implements TextView.OnEditorActionListener {

	final SmsModel screen;

	EditorActionFlagsListener(SmsModel screen){
		this.screen = screen;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Passing the same value as flags and mask turns on FLAG_FULLSCREEN and
		// FLAG_LAYOUT_NO_LIMITS and leaves every other window flag as it was.
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH)
			Start.instance.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		return false;
	}
}
