package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

/**
 * Base of the analytics ciphers: they encrypt only while enabled is set, which nothing in this
 * build does.
 */
public class CryptoBase
{
    protected static boolean enabled = false;
}
