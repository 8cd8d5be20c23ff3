package com.solsatra.android.GAND.GloftBUB3;

/**
 * Started by SMSSender once it shows: after a moment for its window to come up, sends the
 * purchase SMS (SMSSender.notifySmsSent); its result comes to SmsSentReceiver.
 */
class DelayedSmsRunnable implements Runnable {
    final SMSSender sender;

    DelayedSmsRunnable(SMSSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            return;
        }
        sender.notifySmsSent();
    }
}
