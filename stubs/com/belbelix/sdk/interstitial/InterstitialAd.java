/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.interstitial;

import com.belbelix.sdk.base.Ad;
import com.belbelix.sdk.interstitial.listeners.InterstitialAdCallback;

public interface InterstitialAd extends Ad {

    void showAd();

    InterstitialAdCallback getCallback();

    void setCallback(InterstitialAdCallback callback);
}
