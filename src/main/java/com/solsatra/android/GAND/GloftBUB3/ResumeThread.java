/*
 * Runs after the disclaimer is accepted. Unless altPriceMode or carrierMatched is set, it replays
 * the model's onStart and onResume, with hasWindowFocus forced true only during onResume.
 */
package com.solsatra.android.GAND.GloftBUB3;

class ResumeThread extends Thread {
    final DisclaimerAgreeListener agreeListener;

    ResumeThread(DisclaimerAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    @Override
    public void run() {
        if (!SmsModel.altPriceMode && !SmsModel.carrierMatched) {
            Start.smsModel.onStart();
            SmsModel.hasWindowFocus = true;
            Start.smsModel.onResume();
            SmsModel.hasWindowFocus = false;
        }
    }
}
