/*
 * Sets the window background to SmsModel's shared drawable, then shows the wrong-age layout and
 * logs its id.
 */
package com.solsatra.android.GAND.GloftBUB3;

class WrongAgeScreenThread extends Thread {

	final SmsModel screen;

	WrongAgeScreenThread(SmsModel screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void run() {
		Start.instance.getWindow().setBackgroundDrawable(SmsModel.backgroundDrawable);
		Start.instance.setContentView(R.layout.layout_wrong_age);
		AppUtils.log("fixWrongAge setContentView : "
				+ R.layout.layout_wrong_age);
	}
}
