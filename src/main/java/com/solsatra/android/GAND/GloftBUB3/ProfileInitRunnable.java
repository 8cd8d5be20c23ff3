/*
 * Background step that waits 100 ms, runs SmsModel.initProfile, sets profileInitialized and then
 * refreshes the double-confirm state, in that order.
 */
package com.solsatra.android.GAND.GloftBUB3;

class ProfileInitRunnable implements Runnable {

	final SmsModel screen;

	ProfileInitRunnable(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {
			// If the sleep is interrupted, the exception is ignored and initialisation goes ahead
			// at once.
			Thread.sleep(100L);
		} catch (InterruptedException ex) {
		}

		AppUtils.log(" initprofile in layout_loading ");

		SmsModel.initProfile();

		// The logged flag is its value before the assignment below.
		AppUtils.log("333333********** is_inited_profile "
				+ SmsModel.profileInitialized);

		SmsModel.profileInitialized = true;

		SmsModel.refreshDoubleConfirmState();
	}
}
