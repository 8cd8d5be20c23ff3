package com.solsatra.android2d.support;

import android.content.Context;

/**
 * Gives the support library the app's context: the first call keeps the application context (and
 * whether the library logs), later calls change nothing.
 */
public class AppContextInitializer {
    private static Context appContext = null;
    private static boolean debugEnabled = false;

    public static void initialize(Context context, boolean debug) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            debugEnabled = debug;
        }
    }
}
