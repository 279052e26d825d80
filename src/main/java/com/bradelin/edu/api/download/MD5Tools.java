/*
 * Turns a string key into a name for disk use, the lowercase hex MD5 of the key's UTF-8 bytes.
 */
package com.bradelin.edu.api.download;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {

    /** key 的 MD5 十六进制串,用作目录/文件名 */
    public static String hashKeyForDisk(String key) {
        try {
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes becomes two hex digits, so the result is 32 characters;
            // masking with 0xff makes a byte of -1 print as ff instead of a sign-extended value.
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Used only when MD5 is unavailable: the decimal String.hashCode, which can be
            // negative and is not 32 characters long.
            return String.valueOf(key.hashCode());
        }
    }
}
