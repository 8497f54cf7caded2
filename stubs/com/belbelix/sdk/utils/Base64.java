/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.utils;

/**
 * Base64 through the platform's android.util.Base64, without line breaks.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] bytes) throws Base64Exception {
        try {
            return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
        } catch (RuntimeException e) {
            throw new Base64Exception(e);
        }
    }

    public static byte[] decode(byte[] encoded) throws Base64Exception {
        try {
            return android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new Base64Exception(e);
        }
    }
}
