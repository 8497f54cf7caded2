/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk;

public final class Belbelix {

    private Belbelix() {
    }

    public static String sdkVersion() {
        return "stand-in";
    }
}
