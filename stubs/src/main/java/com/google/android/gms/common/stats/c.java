package com.google.android.gms.common.stats;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

/**
 * Stand-in for the Play-services internal common.stats.c (stats keys), written from its caller
 * stats.a: a() keys a wake lock's events by process, lock instance and tag.
 */
public final class c {
    public static String a(PowerManager.WakeLock wakeLock, String tag) {
        String key = String.valueOf(((long) Process.myPid() << 32) | System.identityHashCode(wakeLock));
        return TextUtils.isEmpty(tag) ? key : key.concat(tag);
    }
}
