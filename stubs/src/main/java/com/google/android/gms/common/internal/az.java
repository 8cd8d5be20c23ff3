package com.google.android.gms.common.internal;

import android.text.TextUtils;

/**
 * Stand-in for the Play-services internal common.internal.az (argument checks), written from its
 * caller stats.a: e() rejects an empty string with the given message and returns it otherwise.
 */
public final class az {
    public static String e(String s, Object message) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return s;
    }
}
