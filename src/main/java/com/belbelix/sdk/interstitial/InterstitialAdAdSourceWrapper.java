/*
 * Pairs an InterstitialAd with the InterstitialAdSource it belongs to, so that the pair can be
 * stored in that source and handed out in place of the ad. Showing and callback access pass
 * straight to the wrapped ad.
 */
package com.belbelix.sdk.interstitial;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.AdSourceWrapper;
import com.belbelix.sdk.interstitial.listeners.InterstitialAdCallback;

/**
 * Wrapper for {@link InterstitialAd} so that it can be managed by
 * {@link InterstitialAdSource}
 */
class InterstitialAdAdSourceWrapper extends AdSourceWrapper<InterstitialAd>
        implements InterstitialAd {

    InterstitialAdAdSourceWrapper(@NonNull final InterstitialAd ad,
                                  @NonNull final InterstitialAdSource adSource) {
        super(ad, adSource);
    }

    @Override
    public void showAd() {
        ad.showAd();
    }

    @Nullable
    @Override
    public InterstitialAdCallback getCallback() {
        return ad.getCallback();
    }

    @Override
    public void setCallback(@Nullable final InterstitialAdCallback callback) {
        ad.setCallback(callback);
    }
}
