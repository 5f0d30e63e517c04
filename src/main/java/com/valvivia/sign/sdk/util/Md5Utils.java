/*
 * Static MD5 helper returning lowercase hex.
 */
package com.valvivia.sign.sdk.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 字符串(UTF-8)的MD5,32位小写十六进制
     */
    public static String toMD5(String str) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the 16 bytes as unsigned; %032x restores the leading zeros BigInteger
        // drops, keeping 32 chars.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
