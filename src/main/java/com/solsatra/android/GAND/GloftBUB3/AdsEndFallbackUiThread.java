package com.solsatra.android.GAND.GloftBUB3;

class AdsEndFallbackUiThread extends Thread {

	final DemoEndRunnable demoEnd;

	AdsEndFallbackUiThread(DemoEndRunnable demoEnd)
	{
		super();
		this.demoEnd = demoEnd;
	}

	@Override
	public void run() {
		AppUtils.log("runOnUiThread(): run()");

		// Same branch as AdsEndUiThread, but it is posted through the AppUtils activity.
		if (!SmsModel.samsungTnbFlow) {
			demoEnd.screen.showStartLayout();
		} else {
			SmsModel.showDemoEnded();
		}
	}
}
