package com.solsatra.android.GAND.GloftBUB3;

/**
 * Mipmap ids, type byte 0x03. This ic_launcher is a different resource from R$drawable.ic_launcher
 * (0x7f02002d), even though the names match.
 */
public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
    public static final int ic_pn8 = 0x7f030001;
}
