/*
 * Builds the values sent with signed requests: an epoch-second timestamp, a random hex nonce,
 * SHA-1 signatures and 3DES-wrapped password hashes from DESUtils, plus the app version. Every
 * hash and cipher text is lowercase hex from toHex.
 */
package com.bravitix.gl.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Request signing helpers. The teacher API computes the same values to check them.
 */
public class StringUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Current time in epoch seconds, sent as "timestamp". */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /** A random 16-character hex string, sent as "nonce". */
    public static String getNonce() {
        byte[] b = new byte[8];
        RANDOM.nextBytes(b);
        return toHex(b);
    }

    /**
     * Request signature: SHA1(des3EncodeECB(SHA1(secret)) + timestamp + nonce); secret is the
     * phone, code or password.
     */
    public static String getSignature(long timestamp, String nonce, String secret) {
        // Order matters: the secret is hashed, encrypted and hex-encoded first, then the decimal
        // timestamp digits and the nonce are appended as text before the outer hash.
        return getSHA1(DESUtils.des3EncodeECB(getSHA1(secret)) + timestamp + nonce);
    }

    /**
     * New password for password/reset: des3EncodeECB(SHA1(paw)); the server decrypts it and stores
     * SHA1(paw).
     */
    public static String getNormalSignature(String paw) {
        return DESUtils.des3EncodeECB(getSHA1(paw));
    }

    /**
     * Old and new password for password/change: des3EncodeECB(SHA1(old) + SHA1(new)); the server
     * checks the first half and stores the second.
     */
    public static String getNormalSignature(String oldPaw, String newPaw) {
        // Both digests are 40 hex characters, so the encrypted text is 80 characters with the old
        // password's hash first.
        return DESUtils.des3EncodeECB(getSHA1(oldPaw) + getSHA1(newPaw));
    }

    /** SHA-1 of the UTF-8 bytes of s, as 40 lowercase hex characters. */
    public static String getSHA1(String s) {
        try {
            // Any failure, including a null s or a missing SHA-1 algorithm, becomes an unchecked
            // IllegalStateException.
            return toHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's versionName from the package manager, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            // Covers a package the package manager can't find and any other failure.
            return "";
        }
    }

    // Lowercase hex of bytes.
    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble first; masking with 0xf undoes sign extension, so byte -1 gives "ff" and
            // 10 gives "0a".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
