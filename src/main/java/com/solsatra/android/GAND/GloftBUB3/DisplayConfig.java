package com.solsatra.android.GAND.GloftBUB3;

public class DisplayConfig {
    public static float scale = 0.0f;
}
