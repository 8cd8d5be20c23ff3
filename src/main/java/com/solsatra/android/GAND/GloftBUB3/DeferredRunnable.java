package com.solsatra.android.GAND.GloftBUB3;

/**
 * Holds an activity and a pending action, but run does nothing, so posting it has no effect.
 */
class DeferredRunnable implements Runnable {
    final PendingAction target;
    final GameActivity source;

	DeferredRunnable(GameActivity activity, PendingAction action) {
		this.source = activity;
		this.target = action;
	}

	public void run() {
    }
}
