/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.network;

import java.io.IOException;

/**
 * The ad server refused a request, or the SDK may not ask it now.
 */
public class ServerException extends IOException {

    public ServerException(String message) {
        super(message);
    }
}
