package com.solsatra.android.GAND.GloftBUB3;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * The key DeviceIdGenerator derives the device id from: the SHA-256 digest of a seed (and an
 * optional salt), read as hex.
 */
public class CryptoUtils {
    private static MessageDigest digest;
    private static byte[] key;

    public static void initialize() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        key = null;
    }

    public static void setSeed(String seed, String salt) throws UnsupportedEncodingException {
        digest.reset();
        digest.update(seed.getBytes("UTF-8"));
        if (salt != null) {
            digest.update(salt.getBytes("UTF-8"));
        }
        key = digest.digest();
    }

    public static String getKeyHex() {
        return HashUtils.toHex(key);
    }
}
