/*
 * Applies full-screen mode on the UI thread. With AppSettings.flagM2 set, or below API 19, it
 * clears the flags and sets flag 1; otherwise it hides the bars. Either way it registers the
 * listener that re-hides them later, and the hide path also schedules one extra hide after 3000
 * ms.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

final class SystemUiRunnable implements Runnable {
    final Activity activity;

    SystemUiRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppSettings.flagM2) {
            this.activity.getWindow().getDecorView().setSystemUiVisibility(0);
            this.activity.getWindow().getDecorView().setSystemUiVisibility(1);
            SystemUiHelper.registerLowProfileListener(this.activity);
        } else if (Build.VERSION.SDK_INT < 19) {
            this.activity.getWindow().getDecorView().setSystemUiVisibility(0);
            this.activity.getWindow().getDecorView().setSystemUiVisibility(1);
            SystemUiHelper.registerLowProfileListener(this.activity);
        } else {
            SystemUiHelper.hideSystemUi(this.activity);
            SystemUiHelper.registerLowProfileListener(this.activity);
            // The Handler binds to the UI thread's looper here, so the delayed hide also runs
            // there.
            new Handler().postDelayed(new HideSystemUiRunnable(this), 3000);
        }
    }
}
