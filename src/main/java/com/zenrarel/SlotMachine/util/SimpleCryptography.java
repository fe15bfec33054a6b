/*
 * Makes a 16-byte AES key from the first half of the seed's SHA-256 hash. It encrypts the UTF-8
 * text with AES in ECB mode with PKCS5 padding and writes the result as upper-case hex. decrypt
 * undoes each step in reverse order. Nothing is cached: every call hashes the seed again and
 * builds a new Cipher.
 */
package com.zenrarel.SlotMachine.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the text kept in shared preferences and the profile files with a key made
 * from a seed. The same seed and text always give the same hex string, so an encrypted key can be
 * used to look a value up.
 */
public class SimpleCryptography {

    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(String seed, String cleartext) throws Exception {
        // The ciphertext is the text length rounded up to the next 16 bytes, plus a whole extra
        // block when the length is already a multiple of 16. So 5 bytes of text give 16 bytes, or
        // 32 hex characters.
        byte[] result = encrypt(getRawKey(seed), cleartext.getBytes("UTF-8"));
        return toHex(result);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        // A wrong seed or altered hex usually makes doFinal throw a padding error, which reaches
        // the caller.
        byte[] enc = toByte(encrypted);
        byte[] result = decrypt(getRawKey(seed), enc);
        return new String(result, "UTF-8");
    }

    private static byte[] getRawKey(String seed) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(seed.getBytes("UTF-8"));
        byte[] raw = new byte[16]; // 128-bit key
        System.arraycopy(hash, 0, raw, 0, raw.length);
        return raw;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }

    private static byte[] toByte(String hexString) {
        // An odd-length string loses its last character. Characters other than hex digits (either
        // case) make Integer.valueOf throw NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuilder result = new StringBuilder(2 * buf.length);
        for (byte b : buf) {
            // The mask after the shift undoes sign extension. Byte 0xA3 is -93; shifting right by
            // 4 gives -6, and & 0x0f turns that into 10, so the output is 'A' then '3'.
            result.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }
        return result.toString();
    }
}
