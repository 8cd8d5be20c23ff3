package com.solsatra.android2d.igp;

/**
 * Whether the in-game promotion is active: setLayout2 then tracks every screen visit.
 */
public class IgpState {
    public static boolean isActive = false;
}
