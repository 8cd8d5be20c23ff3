/*
 * Reports a turn to PlatformBridge once the device angle is at least 90 degrees from
 * lastOrientation, measured the short way round.
 */
package com.solsatra.android.wrapper;

import android.content.Context;
import android.view.OrientationEventListener;

final class OrientationChangeListener extends OrientationEventListener {
	OrientationChangeListener(Context context) {
		super(context);
	}

	public void onOrientationChanged(int orientation) {
		if (orientation == ORIENTATION_UNKNOWN) {
			return;
		}
		int diff = Math.abs(PlatformBridge.lastOrientation - orientation) % 360;
		// For example, from 350 to 80 the raw difference is 270 and the short way is min(270, 90)
		// = 90, so it triggers.
		diff = Math.min(diff, 360 - diff);
		// Only react to turns of at least 90 degrees
		if ((PlatformBridge.lastOrientation != orientation)
				&& (diff >= 90)) {
			PlatformBridge.notifyOrientationChanged(true);
			PlatformBridge.lastOrientation = orientation;
		}
	}
}
