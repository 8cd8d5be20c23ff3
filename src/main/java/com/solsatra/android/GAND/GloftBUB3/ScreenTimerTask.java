/*
 * When fired on the timer thread, this task posts a LayoutChangeThread holding a reference to
 * itself (and so its screen and screenId) to Start.instance's UI thread. It logs before and after
 * posting.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.util.TimerTask;

public class ScreenTimerTask extends TimerTask {
	
	int screenId;
	SmsModel screen;
	public ScreenTimerTask(SmsModel screen, int screenId) {
		this.screenId = screenId;
		this.screen = screen;
	}

	@Override
	public void run() {
		int id = screenId;
		SmsModel model = screen;
		AppUtils.log("SMSScreenTimerTask: ***** run() begin " + id
                        + " s_SMSModel.is_inited_profile " + SmsModel.profileInitialized);
		// Start.instance must be non-null when the timer fires; it is dereferenced here without a
		// check.
		Start.instance.runOnUiThread(new LayoutChangeThread(this));

		AppUtils.log("SMSScreenTimerTask: ***** run() end");
	}
}
