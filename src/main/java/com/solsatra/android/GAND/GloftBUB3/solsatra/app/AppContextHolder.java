package com.solsatra.android.GAND.GloftBUB3.solsatra.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Holds the wrapper's current context (the launcher activity while it runs) and reads and writes
 * small values in named preference files. getInstance() is the shared lock object.
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();
    private static Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** The current context; an Activity when the launcher set it. */
    public static Context get() {
        return context;
    }

    /** Seconds since the epoch. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    private static SharedPreferences prefs(String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value, String prefsName) {
        prefs(prefsName).edit().putString(key, value).commit();
    }

    public static void put(String key, boolean value, String prefsName) {
        prefs(prefsName).edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defValue, String prefsName) {
        return prefs(prefsName).getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue, String prefsName) {
        return prefs(prefsName).getBoolean(key, defValue);
    }

    /** True while a process of this app, other than a cached empty one, is listed as running. */
    public static boolean isAppRunning() {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
                return true;
            }
        }
        return false;
    }
}
