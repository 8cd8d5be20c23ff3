package com.solsatra.android.GAND.GloftBUB3;

/**
 * Started by SMSSender once it shows: sends the purchase SMS. Sending it belongs to the purchase
 * (issue 7); nothing is sent yet.
 */
class DelayedSmsRunnable implements Runnable {
    final SMSSender sender;

    DelayedSmsRunnable(SMSSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        AppUtils.log("SMSSender: the purchase SMS is issue 7");
    }
}
