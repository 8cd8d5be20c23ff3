package com.google.android.gms.common.d;

import android.os.Build;

/**
 * Stand-in for the Play-services internal common.d.n (platform version checks), written from its
 * caller stats.a: xR() tells whether the device runs Ice Cream Sandwich (API 14) or later.
 */
public final class n {
    public static boolean xR() {
        return Build.VERSION.SDK_INT >= 14;
    }
}
