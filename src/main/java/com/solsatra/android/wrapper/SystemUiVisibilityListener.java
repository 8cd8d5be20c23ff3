/*
 * Reacts when the visibility flags drop to 0, meaning nothing is hidden, by scheduling
 * RestoreSystemUiRunnable 3000 ms later on this thread's Handler; other values are ignored.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final Activity activity;

    SystemUiVisibilityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        if (i == 0) {
            new Handler().postDelayed(new RestoreSystemUiRunnable(this), 3000);
        }
    }
}
