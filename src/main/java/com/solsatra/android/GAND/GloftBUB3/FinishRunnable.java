package com.solsatra.android.GAND.GloftBUB3;

class FinishRunnable implements Runnable {
    final GameActivity activity;
    final UpdateListener listener;

    @Override
    public void run() {
    }

    FinishRunnable(final GameActivity activity, final UpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
