/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

/**
 * An ad kept by an ad source; it hands its calls on to the ad.
 */
public abstract class AdSourceWrapper<T extends Ad> implements Ad {

    protected final T ad;

    protected AdSourceWrapper(T ad, LifecycleAdSource<T, ?> adSource) {
        this.ad = ad;
    }

    @Override
    public String getAdUnitId() {
        return ad.getAdUnitId();
    }

    @Override
    public void reloadAd() {
        ad.reloadAd();
    }
}
