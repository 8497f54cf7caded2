/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mraid.properties;

public class MRAIDAppOrientation {

    public final String orientation;
    public final boolean isLocked;

    public MRAIDAppOrientation(String orientation, boolean isLocked) {
        this.orientation = orientation;
        this.isLocked = isLocked;
    }
}
