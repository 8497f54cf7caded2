/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.interstitial.adapters;

import android.app.Activity;

import com.belbelix.sdk.interstitial.mediation.InterstitialMediationAdapter;
import com.belbelix.sdk.interstitial.mediation.InterstitialMediationListener;

import java.util.List;

/**
 * Would show the server's HTML ad; no ad is served here, so there is nothing to show.
 */
public class BelbelixInterstitialAdapter implements InterstitialMediationAdapter {

    public BelbelixInterstitialAdapter(Activity activity, String html, List<String> callbacks,
                                       InterstitialMediationListener listener) {
    }

    @Override
    public void showAd() {
    }
}
