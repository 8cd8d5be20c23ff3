/*
 * Runnable that starts the stored intent from AppUtils.getActivity() and silently ignores any
 * exception the launch throws.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.Intent;

final class StartActivityTask implements Runnable {
    final Intent intent;

	StartActivityTask(Intent i) {
		this.intent = i;
	}

	public void run() {
        try {
            AppUtils.getActivity().startActivity(this.intent);
        } catch (Exception e) {
        } 
    }
}
