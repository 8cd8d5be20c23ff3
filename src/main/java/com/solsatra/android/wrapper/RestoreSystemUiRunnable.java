/*
 * Runs 3000 ms after the system bars reappear, as scheduled by SystemUiVisibilityListener, and
 * hides them again. Below API 19 it clears the visibility flags and sets flag 1; from API 19 it
 * uses SystemUiHelper.hideSystemUi.
 */
package com.solsatra.android.wrapper;

import android.os.Build;

class RestoreSystemUiRunnable implements Runnable {
    final SystemUiVisibilityListener listener;

    RestoreSystemUiRunnable(SystemUiVisibilityListener systemUiVisibilityListener) {
        this.listener = systemUiVisibilityListener;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT < 19) {
            this.listener.activity.getWindow().getDecorView().setSystemUiVisibility(0);
            this.listener.activity.getWindow().getDecorView().setSystemUiVisibility(1);
        } else {
            SystemUiHelper.hideSystemUi(this.listener.activity);
        }
    }
}
