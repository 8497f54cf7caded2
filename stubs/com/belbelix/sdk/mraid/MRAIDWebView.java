/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mraid;

/**
 * The web view of an MRAID ad; no ad is served here, so there is no page to run script in.
 */
public class MRAIDWebView {

    public void injectJavaScript(String js) {
    }
}
