package com.solsatra.android.GAND.GloftBUB3;

/**
 * Region rules of the purchase flow: with ukUnlockEnabled, Back on the UK confirmation goes back
 * to the game.
 */
public class RegionRules {
    public static boolean ukUnlockEnabled = false;
}
