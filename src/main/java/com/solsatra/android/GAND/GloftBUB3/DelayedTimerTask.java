/*
 * A TimerTask that cancels an HttpRequest once a delay passes and marks it as timed out and no
 * longer in progress.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedTimerTask extends TimerTask {
    private Timer timer;
    private HttpRequest target;

    public DelayedTimerTask(HttpRequest request) {
        this.target = request;
    }

    public void stopTimer() {
        this.timer.cancel();
    }

    /**
     * Schedules a fresh task on a new Timer. The timer field is set only here, so stopTimer needs
     * this method to have run first.
     */
    public void scheduleDelayed(long delay) {
        this.timer = new Timer();
        TimerTask task = new DelayedTimerTask(this.target);
        this.timer.schedule(task, delay);
    }

    @Override
    public void run() {
        this.target.cancel();
        this.target.timedOut = true;
        this.target.inProgress = false;
        // The target is cleared after use, so a task handles its request only once.
        this.target = null;
    }
}
