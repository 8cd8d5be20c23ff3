package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.util.Base64;

/**
 * Base64 text for bytes that travel or are stored as strings.
 */
public class ByteEncoder {
    private static ByteEncoder instance;

    public static synchronized ByteEncoder getInstance() {
        if (instance == null) {
            instance = new ByteEncoder();
        }
        return instance;
    }

    public byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT));
    }
}
