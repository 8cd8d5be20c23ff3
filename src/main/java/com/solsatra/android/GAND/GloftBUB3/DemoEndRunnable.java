package com.solsatra.android.GAND.GloftBUB3;

public final class DemoEndRunnable implements Runnable {

	SmsModel screen;
	boolean adsStarted;

	public DemoEndRunnable() {
		adsStarted = false;
	}

	public void attach(SmsModel parent) {
		screen = parent;
		adsStarted = false;
	}

	@Override
	public void run() {
		AppUtils.log(" End ads time ");

		// Once ads have started, this only logs and posts no layout change.
		if(adsStarted) {
			AppUtils.log(" Start Show add ");
		}
		else
		{
			AppUtils.log(" Set Demo End");

			// Falls back to the AppUtils activity when Start.instance is null.
			if (Start.instance != null)
				Start.instance.runOnUiThread(new AdsEndUiThread(this));
			else
				AppUtils.getActivity().runOnUiThread(new AdsEndFallbackUiThread(this));
		}
	}
}
