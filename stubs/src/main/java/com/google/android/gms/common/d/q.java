package com.google.android.gms.common.d;

/**
 * Stand-in for the Play-services internal common.d.q (string helpers), written from its caller
 * stats.a: dr() tells whether a string is null, empty or only whitespace.
 */
public final class q {
    public static boolean dr(String s) {
        return s == null || s.trim().isEmpty();
    }
}
