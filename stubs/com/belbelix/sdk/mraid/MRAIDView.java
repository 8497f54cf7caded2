/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mraid;

/**
 * The view of an MRAID ad; no ad is served here, so only its sizes are used.
 */
public class MRAIDView {

    public static class Size {

        public int width;
        public int height;
    }
}
