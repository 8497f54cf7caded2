/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

public enum ResponseStatus {
    OK,
    EMPTY,
    ERROR;

    /**
     * The status of that name, ignoring case, or null.
     */
    public static ResponseStatus parse(String value) {
        for (ResponseStatus status : values()) {
            if (status.name().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return null;
    }
}
