/*
 * Encrypts a string with DES in ECB mode under a fixed 8-byte key built inline, working one 8-byte
 * block at a time, and returns the ByteEncoder encoding of the result; a private counterpart
 * reverses the steps. Both methods return their input unchanged when it is null or empty, when the
 * inherited enabled flag is off, or when any step throws, which is only logged.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

import com.solsatra.android.GAND.GloftBUB3.solsatra.util.ByteEncoder;

public class DesCipher extends CryptoBase {
	/**
	 * Private so the class is used only through its static methods.
	 */
	private DesCipher() {
	}

	/**
	 * Right-pads with spaces to the next multiple of length; for a 13-char source and length 8, 13
	 * % 8 = 5, so 3 spaces give 16 chars, while a 16-char or empty source comes back as is because
	 * iret then equals length.
	 */
	private static String padString(String source, int length) {
		int ireturn = source.length();
		ireturn %= length;

		int iret = length - ireturn;

		if ((iret > 0) && (iret < length)) {
			StringBuffer buf = new StringBuffer(iret + source.length());
			buf.insert(0, source);

			int i;
			for (i = length - ireturn; i > 0; i--) {
				buf.append(" ");
			}

			source = buf.toString();
		}

		return source;
	}

	public static String encrypt(String message) {
		String ret = message;

		if ((message != null) && !message.equals("")) {
			if (enabled) {
				if (ret != null && !ret.equals("")) {
					try {
						byte[] keyBytes = { 'K', 'E', 'Y', '_', 'H', 'E', 'R',
								'E' };

						String padded = padString(ret, 8);

						byte[] encrypted = new byte[padded.length()];

						javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(
								keyBytes, "ECB");
						javax.crypto.Cipher cipher = javax.crypto.Cipher
								.getInstance("DES/ECB/PKCS5Padding");

						cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);

						// Each pass feeds one 8-char slice to its own doFinal call, so every block
						// is encrypted separately rather than as one stream; the padded length is
						// a multiple of 8, so no slice runs past the end.
						for (int i = 0; i < padded.length(); i += 8) {
							byte[] enc = cipher.doFinal(padded.substring(i, i + 8)
									.getBytes());

							String ssss = new String(enc);

							// only the first 8 bytes (the data block) are kept
							for (int j = 0; j < 8; j++) {
								encrypted[(i + j)] = enc[j];
							}
						}

						ByteEncoder encoder = ByteEncoder.getInstance();

						ret = new String(encoder.encode(encrypted));
					} catch (Exception e) {
						StorageUtil.logException(e);
					}
				}
			}
		}

		return ret;
	}

	private static String decrypt(String message) {
		String ret = message;

		if ((message != null) && !message.equals("")) {
			if (enabled) {
				if ((ret != null) && !ret.equals("")) {
					try {
						byte[] keyBytes = { 'K', 'E', 'Y', '_', 'H', 'E', 'R',
								'E' };

						ByteEncoder encoder = ByteEncoder.getInstance();

						// The decoded text is padded to a multiple of 8 so the 8-char slices below
						// stay inside it.
						String padded = padString(encoder.decode(message), 8);

						byte[] encrypted = new byte[padded.length()];

						javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(
								keyBytes, "ECB");
						javax.crypto.Cipher cipher = javax.crypto.Cipher
								.getInstance("DES/ECB/PKCS5Padding");

						cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);

						for (int i = 0; i < padded.length(); i += 8) {
							byte[] enc = cipher.doFinal(padded.substring(i, i + 8)
									.getBytes());

							String ssss = new String(enc);

							for (int j = 0; j < 8; j++) {
								encrypted[(i + j)] = enc[j];
							}
						}

						// The decrypted bytes, including any trailing pad spaces, become a string
						// in the platform default charset.
						ret = new String(encrypted);
					} catch (Exception e) {
						StorageUtil.logException(e);
					}
				}
			}
		}

		return ret;
	}
}
