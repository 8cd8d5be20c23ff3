package com.solsatra.android.GAND.GloftBUB3;

import android.os.CountDownTimer;

/**
 * SMSSender's wait for the send result: when it runs out, SMSSender closes with result 2 as it
 * does when no time is left to wait.
 */
class SmsCountDownTimer extends CountDownTimer {
    final SMSSender sender;

    SmsCountDownTimer(SMSSender sender, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.sender = sender;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        sender.setResult(2);
        sender.finish();
    }
}
