/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

public enum AdapterStatus {
    LOADED,
    FAILED,
    SHOWN,
    CLICKED;

    /**
     * The status of that name, or null.
     */
    public static AdapterStatus parse(String value) {
        for (AdapterStatus status : values()) {
            if (status.name().equals(value)) {
                return status;
            }
        }
        return null;
    }
}
