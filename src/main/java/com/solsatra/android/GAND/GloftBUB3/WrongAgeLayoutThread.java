/*
 * Sets the window background to SmsModel's shared drawable, then shows the reset-age confirmation
 * layout and logs its id.
 */
package com.solsatra.android.GAND.GloftBUB3;

class WrongAgeLayoutThread extends Thread {

	final SmsModel screen;

	WrongAgeLayoutThread(SmsModel screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void run() {
		Start.instance.getWindow().setBackgroundDrawable(SmsModel.backgroundDrawable);
		Start.instance.setContentView(R.layout.layout_confirm_resetage);
		AppUtils.log("fixWrongAge setContentView : "
				+ R.layout.layout_confirm_resetage);
	}
}
