/*
 * On every touch event, hides the system UI through SystemUiHelper for Start.instance and returns
 * false so the touched view still handles the event.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.MotionEvent;
import android.view.View;

import com.solsatra.android.wrapper.SystemUiHelper;

class TouchHideKeyboardListener implements View.OnTouchListener {

	final SmsModel screen;

	TouchHideKeyboardListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        SystemUiHelper.hideSystemUiOnUiThread(Start.instance);
        return false;
	}
}
