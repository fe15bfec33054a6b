/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, both sides using the
 * same key derivation, and carries the ciphertext as lowercase hex.
 */
package com.zenrarel.utils;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of a text with a key made from a seed; the result is written as hex.
 */
public class SimpleCrypto {

	public static String encrypt(String seed, String cleartext) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, getKey(seed));
		// Padding rounds up to whole 16-byte blocks: a 5-byte text gives 16 bytes, or 32 hex
		// characters, and a 16-byte text gives 32 bytes.
		return toHex(cipher.doFinal(cleartext.getBytes("UTF-8")));
	}

	public static String decrypt(String seed, String encrypted) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, getKey(seed));
		// The input is trimmed first, so a trailing newline from a file does not break the hex
		// parsing.
		return new String(cipher.doFinal(toByte(encrypted.trim())), "UTF-8");
	}

	private static SecretKeySpec getKey(String seed) throws Exception {
		// The key is the first 16 bytes of the seed's SHA-256 digest, a 128-bit AES key, so the
		// same seed always gives the same key.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
		return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
	}

	private static String toHex(byte[] buf) {
		StringBuilder result = new StringBuilder(2 * buf.length);
		for (byte b : buf) {
			// Masking with 0xff keeps negative bytes from printing as sign-extended values.
			result.append(String.format("%02x", b & 0xff));
		}
		return result.toString();
	}

	private static byte[] toByte(String hex) {
		// Two hex digits per byte: an odd trailing digit is ignored, and a pair that is not hex
		// throws NumberFormatException.
		byte[] result = new byte[hex.length() / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return result;
	}
}
