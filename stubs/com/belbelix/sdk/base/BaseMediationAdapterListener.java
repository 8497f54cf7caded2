/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

/**
 * Listens to a mediation adapter for an ad.
 */
public abstract class BaseMediationAdapterListener<A, T extends BaseAd<A>> {

    protected final T ad;
    protected final MediationCommand mediationCommand;

    protected BaseMediationAdapterListener(T ad, MediationCommand mediationCommand) {
        this.ad = ad;
        this.mediationCommand = mediationCommand;
    }
}
