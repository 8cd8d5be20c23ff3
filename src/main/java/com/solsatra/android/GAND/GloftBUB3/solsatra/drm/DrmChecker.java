package com.solsatra.android.GAND.GloftBUB3.solsatra.drm;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;

/**
 * The DRM step of the wrapper: asks the licence server whether this copy may run. The request
 * starts on the first isCheckFinished() call and runs on its own thread; anything but a licence
 * granted by the server (no answer, no network, a refusal) leaves the copy invalid.
 */
public class DrmChecker {
    public static String TAG = "DrmChecker";
    final Activity activity;
    volatile boolean finished = false;
    volatile boolean valid = false;
    private DrmHandler handler = null;

    public DrmChecker(Activity activity) {
        this.activity = activity;
    }

    public synchronized boolean isCheckFinished() {
        if (handler == null) {
            DebugLog.logInfo(TAG, "Start licence check");
            handler = new DrmHandler(this);
            new Thread(handler).start();
        }
        return finished;
    }

    public boolean isInvalid() {
        return !valid;
    }
}
