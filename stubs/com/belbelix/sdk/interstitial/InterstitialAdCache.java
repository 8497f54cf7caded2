/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.interstitial;

import com.belbelix.sdk.base.cache.AdCache;
import com.belbelix.sdk.base.cache.WeakRefAdCache;

import java.util.HashMap;

final class InterstitialAdCache {

    private InterstitialAdCache() {
    }

    /**
     * Interstitials hold their activity, so the cache does not keep them alive.
     */
    static AdCache<String, InterstitialAdAdSourceWrapper> getDefault() {
        return new WeakRefAdCache<>(new HashMap<>());
    }
}
