/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import android.content.Context;

import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.mediation.BannerSize;
import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.ResponseStatus;

import java.util.Set;

/**
 * An ad of one ad unit. No ad server can be had here, so loading always ends without an ad.
 */
public abstract class BaseAd<A> implements Ad {

    public enum AdState {
        IDLE, LOADING, READY, FAILED
    }

    protected final Context context;
    protected final String adUnitId;
    protected final AdUnitStorage adUnitStorage;
    protected A adapter;
    protected AdState adState = AdState.IDLE;

    protected BaseAd(Context context, String adUnitId, AdType adType, BannerSize bannerSize,
                     Set<String> availableAdapters, AdUnitStorage adUnitStorage) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adUnitStorage = adUnitStorage;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return adState == AdState.READY;
    }

    /**
     * Ends at once without an ad: the server that would answer is not here.
     */
    protected void loadAd() {
        adState = AdState.FAILED;
        notifyOnAdFailed(ResponseStatus.EMPTY);
    }

    protected abstract A buildMediationAdapter(MediationCommand mediationCommand)
            throws InvalidConfigurationException;

    protected abstract void notifyOnAdLoaded();

    protected abstract void notifyOnAdFailed(ResponseStatus responseStatus);

    protected abstract void notifyOnAdOpened();

    protected abstract void notifyOnAdClicked();

    protected abstract void notifyOnAdClosed();
}
