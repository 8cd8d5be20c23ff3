/*
 * On every touch event, and only while Start.useResourceFlagS is set, this clears the full-screen
 * and no-limits flags that EditorActionFlagsListener sets. It then hides the system UI and returns
 * false so the view still handles the touch.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.solsatra.android.wrapper.SystemUiHelper;

class TouchClearFlagsListener implements View.OnTouchListener {

	final SmsModel screen;

	TouchClearFlagsListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (Start.useResourceFlagS)
			Start.instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		SystemUiHelper.hideSystemUiOnUiThread(Start.instance);
		return false;
	}
}
