/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.consts;

public enum AdType {
    INTERSTITIAL,
    VIDEO;

    /**
     * The type of that name, or null.
     */
    public static AdType parse(String value) {
        for (AdType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
