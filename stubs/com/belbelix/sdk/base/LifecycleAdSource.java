/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import com.belbelix.sdk.base.cache.AdCache;

/**
 * Keeps one ad per ad unit id, handed out again while the validator accepts it.
 */
public class LifecycleAdSource<T extends Ad, W extends AdSourceWrapper<T>> {

    public interface Validator<A> {

        boolean isValid(A ad);
    }

    private final AdCache<String, W> adCache;

    protected LifecycleAdSource(AdCache<String, W> adCache) {
        this.adCache = adCache;
    }

    public synchronized W get(String adUnitId, Validator<? super W> validator) {
        W ad = adCache.get(adUnitId);
        return ad != null && validator.isValid(ad) ? ad : null;
    }

    public synchronized W put(W ad) {
        return adCache.put(ad.getAdUnitId(), ad);
    }
}
