package com.solsatra.android.GAND.GloftBUB3;

import java.security.MessageDigest;

/**
 * The hash DeviceIdGenerator gives its ids: SHA-1, as hex.
 */
public class HashUtils {
    public static String hash(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            hex.append(String.format("%02x", bytes[i] & 0xff));
        }
        return hex.toString();
    }
}
