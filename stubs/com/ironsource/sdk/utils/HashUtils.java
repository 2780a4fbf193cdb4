/*
 * Stand-in for IronSource's string helper (com.ironsource.sdk.utils, not served by any registry):
 * the MD5 hex of a UTF-8 string.
 */
package com.ironsource.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static String md5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 255));
        }
        return hex.toString();
    }
}
