/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.interstitial.adapters;

import android.app.Activity;

import com.belbelix.sdk.base.GetServerAdCommand;
import com.belbelix.sdk.interstitial.mediation.InterstitialMediationAdapter;
import com.belbelix.sdk.interstitial.mediation.InterstitialMediationListener;
import com.belbelix.sdk.network.GetAdLoadable;

/**
 * Would load an ad from the server and show it; no ad is served here.
 */
public class ServerAdInterstitialMediationAdapter implements InterstitialMediationAdapter {

    public ServerAdInterstitialMediationAdapter(Activity activity, GetServerAdCommand command,
                                                GetAdLoadable loadable,
                                                InterstitialMediationListener listener) {
    }

    @Override
    public void showAd() {
    }
}
