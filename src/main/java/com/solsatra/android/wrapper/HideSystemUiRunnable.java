/*
 * Re-applies SystemUiHelper.hideSystemUi to the parent's activity; SystemUiRunnable posts it 3000
 * ms after its first hide.
 */
package com.solsatra.android.wrapper;

class HideSystemUiRunnable implements Runnable {
    final SystemUiRunnable parent;

    HideSystemUiRunnable(SystemUiRunnable systemUiRunnable) {
        this.parent = systemUiRunnable;
    }

    @Override
    public void run() {
        SystemUiHelper.hideSystemUi(this.parent.activity);
    }
}
