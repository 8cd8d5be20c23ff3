/*
 * Encrypts and decrypts strings with AES in ECB mode under one static key, exchanging ciphertext
 * as Base64 text through Base64Codec. encryptAes pads the text with spaces to a multiple of 16
 * characters before encrypting, and decryptAes does not strip them, so a round trip returns the
 * text with those spaces.
 */
package com.solsatra.android.wrapper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * Kept as Base64 text; each method decodes it into key bytes on every call.
     */
    private static String key = buildKey();

    public static String decryptAes(String str) {
        byte[] bArr = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Codec.decodeIgnoringWhitespace(key), "ECB");
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            instance.init(2, secretKeySpec);
            bArr = instance.doFinal(Base64Codec.decodeIgnoringWhitespace(str));
        } catch (Exception e) {
        }
        return new String(bArr);
    }

    public static String encryptAes(String str) {
        byte[] bArr = null;
        try {
            String padToBlockSize = padToBlockSize(str);
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Codec.decodeIgnoringWhitespace(key), "ECB");
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            instance.init(1, secretKeySpec);
            bArr = instance.doFinal(padToBlockSize.getBytes());
        } catch (Exception e) {
        }
        return new String(Base64Codec.encodeBytes(bArr));
    }

    /**
     * Pads with spaces to the next multiple of 16 characters: 20 characters leave a remainder of
     * 4, so 12 spaces are added for 32 in total; a length already a multiple of 16, empty
     * included, comes back unchanged because the gap works out to 16.
     */
    public static String padToBlockSize(String str) {
        String str2 = str;
        int length = str2.length() % 16;
        length = 16 - length;
        if (length > 0 && length < 16) {
            StringBuffer stringBuffer = new StringBuffer(length + str2.length());
            stringBuffer.insert(0, str2);
            int i = length;
            while (i > 0) {
                stringBuffer.append(" ");
                i--;
            }
            str2 = stringBuffer.toString();
        }
        return str2;
    }

    // Placeholder key material; each key byte is the running sum of the offset table.
    private static String buildKey() {
        byte[] bArr = new byte[25];
        byte[] bArr2 = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        bArr[0] = (byte) 0;
        // Only table entries 1 to 23 are read, and byte 24 is left out of the returned string.
        for (int i = 1; i < 24; i++) {
            bArr[i] = (byte) (bArr[i - 1] + bArr2[i]);
        }
        return new String(bArr, 0, 24);
    }
}
