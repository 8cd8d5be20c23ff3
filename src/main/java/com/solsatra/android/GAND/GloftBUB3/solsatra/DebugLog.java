package com.solsatra.android.GAND.GloftBUB3.solsatra;

import android.util.Log;

/**
 * The wrapper's log: info and notice lines under the caller's tag, exceptions with their stack.
 */
public class DebugLog {

    public static String TAG = "Wrapper";

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logNotice(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
