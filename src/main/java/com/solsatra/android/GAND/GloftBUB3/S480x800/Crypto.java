package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.wrapper.Base64Codec;

import java.io.IOException;

/**
 * How ProfileService keeps profiles out of a reader's sight: encrypted with its key, then Base64.
 * The key (ProfileService.key) and the cipher's key material are not in this build, so encrypt
 * and decrypt give nothing (null): no profile is kept, and loadProfile finds none to read.
 */
final class Crypto {

	/** No profile is kept without the key (encrypt gives nothing), so there is none to read. */
	static byte[] readResource(String profile) throws IOException {
		throw new IOException("no profile kept");
	}

	static byte[] encrypt(byte[] data, String key, boolean padded) {
		return null;
	}

	static byte[] decrypt(byte[] data, String key, boolean padded) {
		return null;
	}

	static String encodeBase64(byte[] data) {
		return data == null ? null : new String(Base64Codec.encodeBytes(data));
	}
}
