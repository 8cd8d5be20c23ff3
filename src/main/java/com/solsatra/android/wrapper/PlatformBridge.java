package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.Context;

/**
 * The runtime's link to the platform: the current activity, its context and the logging switch.
 * The wrapper's Utils and AppUtils are this class under other names.
 */
public class PlatformBridge {
    public static boolean loggingEnabled = false;

    private static Activity activity;

    /** Called by each runtime activity as it comes to the front. */
    public static void setActivity(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return activity;
    }
}
