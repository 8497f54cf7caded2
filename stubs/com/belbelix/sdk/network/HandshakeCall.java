/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.network;

import android.content.Context;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.device.StaticDeviceData;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.parsers.HandshakeResponse;
import com.belbelix.sdk.network.parsers.ResponseParsingException;

import java.util.Set;

/**
 * Asks the server for a handshake key; ApiCall stores it when the answer is OK.
 */
class HandshakeCall extends ApiCall<HandshakeResponse> {

    HandshakeCall(String adUnitId, Set<String> availableAdapters, AdType adType,
                  AdUnitStorage adUnitStorage, HttpClient httpClient) {
        super(adUnitId, availableAdapters, adType, adUnitStorage, httpClient);
    }

    /**
     * The handshake itself needs no handshake.
     */
    @Override
    protected void prepareRequest(Context context) {
    }

    @Override
    String buildUrl(Context context) {
        return NetworkConfig.getHandshake(adUnitId, StaticDeviceData.getInstance(context).getDeviceId().id);
    }

    @Override
    protected HandshakeResponse buildResponse(String response) throws ResponseParsingException {
        return new HandshakeResponse.Builder(response).build();
    }
}
