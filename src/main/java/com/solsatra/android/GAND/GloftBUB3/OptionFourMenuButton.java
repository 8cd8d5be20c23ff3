/*
 * Clickable span that opens the URL from AppUtils.getFourthUrl; its four int arguments pass
 * straight to SelectableClickSpan.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionFourMenuButton extends SelectableClickSpan {

	final SmsModel screen;

	OptionFourMenuButton(SmsModel screen, int i, int j, int k, int l)
	{
		super(i, j, k, l);
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		SmsModel.openUrl(AppUtils.getFourthUrl());
	}
}
