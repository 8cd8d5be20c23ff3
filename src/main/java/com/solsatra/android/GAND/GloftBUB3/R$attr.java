package com.solsatra.android.GAND.GloftBUB3;

/**
 * Attribute ids, type byte 0x01. Layout XML names these attributes; code should use the constants
 * and never the literal numbers.
 */
public final class R$attr {
    public static final int imageAspectRatioAdjust = 0x7f010000;
    public static final int imageAspectRatio = 0x7f010001;
    public static final int circleCrop = 0x7f010002;
    public static final int buttonSize = 0x7f010003;
    public static final int colorScheme = 0x7f010004;
    public static final int scopeUris = 0x7f010005;
    public static final int adSize = 0x7f010006;
    public static final int adSizes = 0x7f010007;
    public static final int adUnitId = 0x7f010008;
}
