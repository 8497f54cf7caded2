/*
 * Specializes LifecycleAdSource for interstitial wrappers. Its one change makes put synchronized
 * on the source instance, so concurrent puts run one at a time.
 */
package com.belbelix.sdk.interstitial;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.LifecycleAdSource;
import com.belbelix.sdk.base.cache.AdCache;

class InterstitialAdSource extends LifecycleAdSource<InterstitialAd, InterstitialAdAdSourceWrapper> {

    protected InterstitialAdSource(@NonNull AdCache<String, InterstitialAdAdSourceWrapper> adCache) {
        super(adCache);
    }

    @Nullable
    @Override
    public synchronized InterstitialAdAdSourceWrapper put(
            @NonNull final InterstitialAdAdSourceWrapper ad) {
        return super.put(ad);
    }
}
