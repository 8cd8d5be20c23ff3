package com.solsatra.android.GAND.GloftBUB3;

/**
 * Posted to the UI thread by ScreenTimerTask: moves the screen on to the timer's next layout. The
 * loading screen's timer repeats until the profiles are initialised; then, as for the logos, the
 * timer ends and the next layout shows.
 */
class LayoutChangeThread extends Thread {
    final ScreenTimerTask task;

    LayoutChangeThread(ScreenTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (SmsModel.currentLayoutId == 2130968609 && !SmsModel.profileInitialized) {
            return;
        }
        task.cancel();
        task.screen.setLayout2(task.screenId);
    }
}
