package com.solsatra.android.GAND.GloftBUB3;

/**
 * Posted when the download can't start (no network): a notice says so over the progress dialog.
 * Cancelling it (Back) closes both and cancels the update (ProgressCancelListener).
 */
class DeferredRunnable implements Runnable {
    final UpdateListener target;
    final GameActivity source;

	DeferredRunnable(GameActivity activity, UpdateListener action) {
		this.source = activity;
		this.target = action;
	}

	public void run() {
		javax.microedition.lcdui.Alert notice = new javax.microedition.lcdui.Alert(GameActivity.activity);
		notice.setTitle(GameActivity.textTitle);
		notice.setMessage(GameActivity.activity.getString(R.string.string_network_error));
		notice.setOnCancelListener(new ProgressCancelListener(this));
		notice.show();
    }
}
