package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionThreeRetryListener implements View.OnClickListener {

	final SmsModel screen;

	OptionThreeRetryListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click opens the URL that AppUtils.getThirdUrl returns.
		SmsModel.openUrl(AppUtils.getThirdUrl());
	}
}
