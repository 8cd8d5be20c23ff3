package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener 
{
	final SmsModel screen;

    OptionOneClickListener(SmsModel screen)
	{
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click opens the URL that AppUtils.getFirstUrl returns.
		SmsModel.openUrl(AppUtils.getFirstUrl());
        }
}
