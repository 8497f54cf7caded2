/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mraid.properties;

/**
 * The size of an expanded MRAID ad in dip; -1 until the ad sets it.
 */
public class MRAIDExpandProperties {

    private int width = -1;
    private int height = -1;
    private boolean modal = true;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isModal() {
        return modal;
    }
}
