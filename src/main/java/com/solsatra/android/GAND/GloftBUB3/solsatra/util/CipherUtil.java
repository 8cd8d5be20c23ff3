package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

/**
 * Meant to decrypt the feature config files (gl_wp_feature_config*.bin) with
 * AppConstants.cipherKey. The cipher is not part of this app's sources and is not written here:
 * decrypt decodes nothing and gives null, so FeatureConfig fails to parse and keeps its defaults.
 */
public class CipherUtil {
    private static CipherUtil instance;

    public static synchronized CipherUtil getInstance() {
        if (instance == null) {
            instance = new CipherUtil();
        }
        return instance;
    }

    public String decrypt(String encryptedText, String key) {
        return null;
    }
}
