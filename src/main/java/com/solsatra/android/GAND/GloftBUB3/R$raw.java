package com.solsatra.android.GAND.GloftBUB3;

/**
 * Raw file ids, type byte 0x06. These files are packaged unchanged and read as byte streams, for
 * example with Resources.openRawResource.
 */
public final class R$raw {
    public static final int content = 0x7f060000;
    public static final int crc = 0x7f060001;
    public static final int pbkey = 0x7f060002;
    public static final int phonelist = 0x7f060003;
    public static final int serialkey = 0x7f060004;
}
