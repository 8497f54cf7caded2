/*
 * Part of the Belbelix ad SDK that the first commit lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.mediation;

public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message) {
        super(message);
    }
}
