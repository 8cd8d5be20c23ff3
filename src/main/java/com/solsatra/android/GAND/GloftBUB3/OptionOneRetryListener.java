package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionOneRetryListener implements View.OnClickListener {

	final SmsModel screen;

	OptionOneRetryListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click opens the URL that AppUtils.getFirstUrl returns.
		SmsModel.openUrl(AppUtils.getFirstUrl());
	}
}
