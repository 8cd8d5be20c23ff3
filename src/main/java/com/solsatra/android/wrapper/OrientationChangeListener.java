package com.solsatra.android.wrapper;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Later turns are measured against the stored angle, so small jitter around it never triggers a
 * notification.
 */
final class OrientationChangeListener extends OrientationEventListener {
	OrientationChangeListener(Context context) {
		super(context);
	}

	public void onOrientationChanged(int orientation) {
		// Only react to turns of at least 90 degrees
		if ((PlatformBridge.lastOrientation != orientation)
				&& (Math.abs(PlatformBridge.lastOrientation - orientation) >= 90)) {
			PlatformBridge.notifyOrientationChanged(true);
			PlatformBridge.lastOrientation = orientation;
		}
	}
}
