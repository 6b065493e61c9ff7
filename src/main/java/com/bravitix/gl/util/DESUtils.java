/*
 * Encrypts text with Triple DES in ECB mode, using the UTF-8 bytes of KEY as the key, and returns
 * the cipher text as lowercase hex via StringUtils.toHex; StringUtils builds its signatures and
 * password fields on it.
 */
package com.bravitix.gl.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding) with the project's shared key; the teacher API decrypts with the
 * same key.
 */
public class DESUtils {

    /**
     * The 24-byte 3DES key shared with the teacher API (a plain constant of the project).
     */
    public static final String KEY = "bravitixGlTeacherKey2024";

    /**
     * Encrypts the UTF-8 bytes of data and returns the cipher text as lowercase hex.
     */
    public static String des3EncodeECB(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
            return StringUtils.toHex(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure, from cipher lookup, key setup or encryption, surfaces as an unchecked
            // IllegalStateException, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
