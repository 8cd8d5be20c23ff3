package com.solsatra.android.GAND.GloftBUB3;

public class DisplayConfig {
    public static float scale = 0.0f;
    /** Text size (sp) of the progress dialog's title; 0 keeps the layout's. */
    public static float textSize = 0.0f;
}
