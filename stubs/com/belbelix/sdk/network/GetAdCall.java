/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.network;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.mediation.BannerSize;
import com.belbelix.sdk.network.http.HttpClient;

import java.util.Set;

/**
 * Would ask the server for an ad; no ad is served here.
 */
public class GetAdCall {

    public GetAdCall(String adUnitId, Set<String> availableAdapters, AdType adType, BannerSize bannerSize,
                     String mediationToken, String tempAdUnitId, AdUnitStorage adUnitStorage,
                     HttpClient httpClient) {
    }
}
