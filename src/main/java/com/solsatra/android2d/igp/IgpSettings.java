package com.solsatra.android2d.igp;

/**
 * The in-game promotion's settings: whether its promo is on when the unlock SMS answers.
 */
public class IgpSettings {
    public static boolean promoActive = false;
}
