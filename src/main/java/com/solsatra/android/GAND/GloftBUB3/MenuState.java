package com.solsatra.android.GAND.GloftBUB3;

/**
 * The menu item chosen in the purchase menu; comeBackFullGame2 clears it (-1).
 */
public class MenuState {
    public static int selectedItem = -1;
}
