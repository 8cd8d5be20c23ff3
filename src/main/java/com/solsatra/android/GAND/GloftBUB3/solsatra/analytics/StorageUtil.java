package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

import com.solsatra.android.GAND.GloftBUB3.Logger;

/**
 * The analytics classes' name for the tracking client's file and log helper (Logger).
 */
public class StorageUtil extends Logger
{
    public static String decodeString(byte[] data, int offset)
    {
        return bytesToString(data, offset);
    }

    public static boolean hasControlChars(String text)
    {
        return hasControlCharacter(text);
    }

    public static void logMessage(String message)
    {
        logDebug(message);
    }
}
