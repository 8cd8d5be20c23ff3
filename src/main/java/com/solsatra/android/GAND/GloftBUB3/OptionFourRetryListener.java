package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionFourRetryListener implements View.OnClickListener {

	final SmsModel screen;

	OptionFourRetryListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click opens the URL that AppUtils.getFourthUrl returns.
		SmsModel.openUrl(AppUtils.getFourthUrl());
	}
}
