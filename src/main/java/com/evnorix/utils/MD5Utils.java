/*
 * Hashes the text's UTF-8 bytes with MD5 and writes them out as hex.
 */
package com.evnorix.utils;

import java.security.MessageDigest;

/**
 * MD5 of a text, as 32 lower-case hex digits.
 */
public class MD5Utils {
    public static String md5Password(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // %02x keeps leading zeros, so 5 gives "05", and a negative byte uses its low
                // eight bits, so -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
