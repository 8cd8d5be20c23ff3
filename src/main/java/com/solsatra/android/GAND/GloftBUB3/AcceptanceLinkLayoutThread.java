/*
 * Shows the acceptance-link layout: it sets the window background to the shared SmsModel drawable,
 * replaces the activity content and logs the layout id.
 */
package com.solsatra.android.GAND.GloftBUB3;

class AcceptanceLinkLayoutThread extends Thread {

	final SmsModel screen;

	AcceptanceLinkLayoutThread(SmsModel screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void run() {
		Start.instance.getWindow().setBackgroundDrawable(SmsModel.backgroundDrawable);
		Start.instance.setContentView(R.layout.layout_acceptance_link);
		AppUtils.log("fixAcceptancelink setContentView : "
				+ R.layout.layout_acceptance_link);
	}
}
