package com.solsatra.android2d.igp;

/**
 * Whether the in-game promotion screen is open: openWapStore then tracks the store visit.
 */
public class IgpStatus {
    public static boolean isOpen = false;
}
