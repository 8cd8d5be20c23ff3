package com.solsatra.android.GAND.GloftBUB3;

/**
 * The gameplay screen the geo (wallet) flow returns to; -1: none, the main menu shows.
 */
public class GeoConfig {
    public static int geoGameplayScreenID = -1;
}
