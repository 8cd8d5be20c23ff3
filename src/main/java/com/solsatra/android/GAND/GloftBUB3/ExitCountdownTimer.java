package com.solsatra.android.GAND.GloftBUB3;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Uses SmsModel.waitingTime as the remaining milliseconds. Each tick subtracts 1000 and shows
 * whole seconds, so 5000 shows 4 after the first tick.
 */
class ExitCountdownTimer extends CountDownTimer {
    final SmsModel outerScreen;
    
	ExitCountdownTimer(SmsModel screen, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		outerScreen = screen;
	}

	@Override
	public void onFinish() {
		// receiverRegistered is cleared even if unregistering throws, and waitingTime ends at -1.
		try {
			Start.instance.unregisterReceiver(Start.smsReceiver);
			Start.receiverRegistered = false;
		} catch (Exception ex) {
			Start.receiverRegistered = false;
			AppUtils.log(
					"Cannot unregisterReceiver: Exception: " + ex);
		}

		SmsModel.waitingTime = -1;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		SmsModel.waitingTime -= 1000;
		try {
            ((TextView) Start.instance.findViewById(R.id.text_content_sms))
					.setText(Start.instance
							.getString(R.string.MAINTEXT_WAIT)
							+ "\n"
							+ SmsModel.waitingTime / 1000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
