package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionFourClickListener implements View.OnClickListener {

	final SmsModel screen;

	OptionFourClickListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click opens the URL that AppUtils.getFourthUrl returns.
		SmsModel.openUrl(AppUtils.getFourthUrl());
	}
}
