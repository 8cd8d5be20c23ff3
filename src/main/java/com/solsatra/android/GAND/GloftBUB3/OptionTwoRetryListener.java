package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionTwoRetryListener implements View.OnClickListener {

	final SmsModel screen;

	OptionTwoRetryListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click opens the URL that AppUtils.getSecondUrl returns.
		SmsModel.openUrl(AppUtils.getSecondUrl());

	}
}
