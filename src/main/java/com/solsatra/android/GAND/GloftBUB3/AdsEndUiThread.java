/*
 * Ends the demo from the UI thread. Unless SmsModel.samsungTnbFlow is set, it shows the owning
 * screen's start layout; otherwise it shows the demo-ended screen.
 */
package com.solsatra.android.GAND.GloftBUB3;

class AdsEndUiThread extends Thread {

	final DemoEndRunnable demoEnd;

	AdsEndUiThread(DemoEndRunnable demoEnd)
	{
		super();
		this.demoEnd = demoEnd;
	}

	@Override
	public void run() {
		AppUtils.log("runOnUiThread(): run()");

		if (!SmsModel.samsungTnbFlow) {
			demoEnd.screen.showStartLayout();
		} else {
			SmsModel.showDemoEnded();
		}
	}
}
