/*
 * Clickable span that opens the URL from AppUtils.getThirdUrl; its four int arguments pass
 * straight to SelectableClickSpan.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class OptionThreeMenuButton extends SelectableClickSpan {

	final SmsModel screen;

	OptionThreeMenuButton(SmsModel screen, int i, int j, int k, int l) {
		super(i, j, k, l);
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		SmsModel.openUrl(AppUtils.getThirdUrl());
	}
}
