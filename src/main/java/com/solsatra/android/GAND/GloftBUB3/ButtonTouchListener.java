/*
 * Turns a finger release on a Button or ImageButton into a click when the view lacks focus. The
 * view is first cast to Button, and if that cast throws, the catch branch handles it as an
 * ImageButton.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

class ButtonTouchListener implements View.OnTouchListener {
	final SmsModel outerScreen;
	
	ButtonTouchListener(SmsModel screen) {
		outerScreen = screen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		AppUtils.log(" btnOnTouchListener + onTouch ");
		
		Button b;
		ImageButton ib;
		try {
			b = (Button) v;
			if (event.getAction() == MotionEvent.ACTION_UP) {

				if (!b.hasFocus()) {
					b.performClick();
				}
			}
		} catch (Exception e) {
			ib = (ImageButton) v;
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (!ib.hasFocus()) {
					ib.performClick();
				}
			}
		}
		// Returning false leaves the touch to the view's own handling as well.
		return false;
	}
}
