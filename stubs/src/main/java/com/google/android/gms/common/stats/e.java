package com.google.android.gms.common.stats;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Stand-in for the Play-services internal common.stats.e (the wake-lock stats logger), written
 * from its caller stats.a: xL() gives the one logger, a() records a wake-lock event in the log.
 */
public class e {
    private static final e INSTANCE = new e();

    public static e xL() {
        return INSTANCE;
    }

    public void a(Context context, String key, int eventType, String wakeLockName, String tag, String attributionTag, int flags, List workSourceNames, long timeout) {
        Log.d("WakeLockTracker", "event " + eventType + " key=" + key + " lock=" + wakeLockName + " tag=" + tag + " attribution=" + attributionTag + " flags=" + flags + " workSource=" + workSourceNames + " timeout=" + timeout + " package=" + context.getPackageName());
    }
}
