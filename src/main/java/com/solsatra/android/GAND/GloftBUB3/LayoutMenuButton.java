/*
 * Clickable span that switches the owning screen to the legal layout; its four int arguments pass
 * straight to SelectableClickSpan.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class LayoutMenuButton extends SelectableClickSpan {

	final SmsModel screen;

	LayoutMenuButton(SmsModel screen, int i, int j, int k, int l)
	{
		super(i, j, k, l);
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.setLayout2(R.layout.layout_legal);
	}
}
