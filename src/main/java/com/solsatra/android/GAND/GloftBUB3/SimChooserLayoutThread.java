/*
 * Thread body that sets the Start window background from SmsModel.backgroundDrawable, then
 * switches the content view to a fixed layout.
 */
package com.solsatra.android.GAND.GloftBUB3;

class SimChooserLayoutThread extends Thread {
    final SmsModel screen;

	SimChooserLayoutThread(SmsModel sms) {
		this.screen = sms;
	}

	public void run() {
        Start.instance.getWindow().setBackgroundDrawable(SmsModel.backgroundDrawable);
        Start.instance.setContentView(2130968631);
        AppUtils.log("fixLayoutStartChooseSim setContentView : 2130968631");
    }
}
