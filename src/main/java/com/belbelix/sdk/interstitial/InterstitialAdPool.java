package com.belbelix.sdk.interstitial;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.belbelix.sdk.interstitial.listeners.InterstitialAdCallback;

/**
 * Factory class that can build {@link InterstitialAd} instances
 */
public class InterstitialAdPool {

    @NonNull
    private static final InterstitialAdSource adSource;

    static {
        adSource = new InterstitialAdSource(InterstitialAdCache.getDefault());
    }

    private InterstitialAdPool() {
    }

    /**
     * Static factory that returns an InterstitialAd ready for
     * loading
     *
     * @param activity activity used as context
     * @param adUnitId ad unit id
     */
    public static InterstitialAd load(@NonNull final Activity activity,
                                      @NonNull final String adUnitId) {
        return load(activity, adUnitId, null);
    }

    /**
     * Static factory that returns an InterstitialAd ready for
     * loading
     *
     * @param activity activity used as context
     * @param adUnitId ad unit id
     * @param callback ad unit callback
     */
    @UiThread
    @NonNull
    public static InterstitialAd load(@NonNull final Activity activity,
                                      @NonNull final String adUnitId,
                                      @Nullable final InterstitialAdCallback callback) {
        final InterstitialAd interstitialAd = getInterstitial(activity, adUnitId, callback);
        interstitialAd.reloadAd();
        return interstitialAd;
    }

    @NonNull
    private static InterstitialAd getInterstitial(@NonNull final Activity activity,
                                                  @NonNull final String adUnitId,
                                                  @Nullable final InterstitialAdCallback callback) {

        InterstitialAd interstitialAd =
                adSource.get(adUnitId, new InterstitialAdSourceValidator(activity));

        if (interstitialAd == null) {
            final InterstitialAdImpl interstitialAdImpl = new InterstitialAdImpl(activity, adUnitId);

            final InterstitialAdAdSourceWrapper wrapper = new InterstitialAdAdSourceWrapper(interstitialAdImpl, adSource);

            adSource.put(wrapper);

            interstitialAd = wrapper;
        }

        interstitialAd.setCallback(callback);

        return interstitialAd;
    }
}
