/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

/**
 * The ad server's addresses. There is no ad server here, so there are none.
 */
public class EndpointMap {

    private static final EndpointMap instance = new EndpointMap();

    public static EndpointMap getInstance() {
        return instance;
    }

    public static String getHandshakeUrl() {
        return null;
    }

    public String getEndpoint(String adUnitId) {
        return null;
    }
}
