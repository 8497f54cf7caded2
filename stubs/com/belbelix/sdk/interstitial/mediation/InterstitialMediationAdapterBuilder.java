/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.interstitial.mediation;

import android.app.Activity;

import com.belbelix.sdk.mediation.AdRequestData;
import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationConfig;
import com.belbelix.sdk.mediation.MediationLogger;

public interface InterstitialMediationAdapterBuilder {

    InterstitialMediationAdapter build(Activity activity, MediationConfig config, AdRequestData adSpot,
                                       InterstitialMediationListener listener, MediationLogger logger)
            throws InvalidConfigurationException;
}
