/*
 * Switches the owning screen to the demo-ended layout through setLayout2.
 */
package com.solsatra.android.GAND.GloftBUB3;

class LayoutSetterRunnable implements Runnable {

	final SmsModel screen;

	LayoutSetterRunnable(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.setLayout2(R.layout.layout_demo_ended);
	}
}
