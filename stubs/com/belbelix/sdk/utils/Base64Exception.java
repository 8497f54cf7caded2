/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.utils;

public class Base64Exception extends Exception {

    public Base64Exception(Throwable cause) {
        super(cause);
    }
}
