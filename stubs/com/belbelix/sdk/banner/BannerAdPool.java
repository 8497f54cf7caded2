/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.belbelix.sdk.mediation.BannerSize;

/**
 * Banners: no ad is served, so the container stays empty.
 */
public final class BannerAdPool {

    public interface BannerAdCallback {
    }

    private BannerAdPool() {
    }

    public static void load(Activity activity, String placementId, ViewGroup container,
                            BannerSize bannerSize, BannerAdCallback callback) {
    }
}
