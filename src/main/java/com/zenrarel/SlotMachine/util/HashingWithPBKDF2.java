/*
 * Derives a PBKDF2 (HMAC-SHA1) hash of a password with 1000 iterations and a 512-bit output. The
 * result is returned as "iterations:saltHex:hashHex", so the settings travel with the hash.
 */
package com.zenrarel.SlotMachine.util;

import android.util.Log;

import java.math.BigInteger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class HashingWithPBKDF2
{
    public static String generateStorngPasswordHash(String password, String salt)
    {
        int iterations = 1000;
        // A null password or salt fails here, before the try, with a NullPointerException. Salt
        // bytes come from the platform default charset.
        char[] chars = password.toCharArray();
        byte[] salt1 = salt.getBytes();
        try {
            PBEKeySpec spec = new PBEKeySpec(chars, salt1, iterations, 512);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] hash = skf.generateSecret(spec).getEncoded();
            return iterations + ":" + toHex(salt1) + ":" + toHex(hash);
        }catch (Exception e){
            Log.d("HASHING_ERROR","hashing error");
        }

        // On any failure an exception is thrown instead of returning a value.
        throw new IllegalStateException("hashing error");

    }

    /**
     * Hex-encodes the bytes as one unsigned number, then left-pads with zeros to two digits per
     * byte. For example, {0x00, 0x0F} gives "f", which is padded by 3 to "000f".
     */
    private static String toHex(byte[] array)
    {
        BigInteger bi = new BigInteger(1, array);
        String hex = bi.toString(16);
        int paddingLength = (array.length * 2) - hex.length();
        if(paddingLength > 0)
            return String.format("%0"  +paddingLength + "d", 0) + hex;
        else
            return hex;
    }

}
