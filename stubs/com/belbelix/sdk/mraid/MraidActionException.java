/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.mraid;

/**
 * An MRAID command that could not be carried out, with the command's name.
 */
public class MraidActionException extends Exception {

    public final String action;

    public MraidActionException(String message, String action) {
        super(message);
        this.action = action;
    }
}
