/*
 * Task a schedules after a timed acquire; running it releases that wake lock once through gv(0).
 */
package com.google.android.gms.stats;

final class d implements Runnable {
    private final a aSF;

    d(a wakeLock) {
        this.aSF = wakeLock;
    }

    @Override
    public final void run() {
        this.aSF.gv(0);
    }
}
