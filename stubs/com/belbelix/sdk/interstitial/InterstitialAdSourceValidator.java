/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.interstitial;

import android.app.Activity;

import com.belbelix.sdk.base.LifecycleAdSource;

/**
 * A kept interstitial is handed out again while the activity that asks is still running.
 */
class InterstitialAdSourceValidator implements LifecycleAdSource.Validator<InterstitialAd> {

    private final Activity activity;

    InterstitialAdSourceValidator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isValid(InterstitialAd ad) {
        return !activity.isFinishing();
    }
}
