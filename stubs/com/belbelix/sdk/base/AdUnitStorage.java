/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import com.belbelix.sdk.consts.AdType;

import java.util.HashMap;
import java.util.Map;

/**
 * The handshake and do-not-disturb state of one ad unit and type.
 */
public class AdUnitStorage {

    /**
     * How long an ad unit rests after an error response.
     */
    private static final long ERROR_DELAY_MILLIS = 60 * 1000L;

    private static final Map<String, AdUnitStorage> storages = new HashMap<>();

    private Handshake handshake;
    private DoNotDisturb doNotDisturb;

    public static synchronized AdUnitStorage getInstance(String adUnitId, AdType adType) {
        String key = adUnitId + "_" + adType;
        AdUnitStorage storage = storages.get(key);
        if (storage == null) {
            storage = new AdUnitStorage();
            storages.put(key, storage);
        }
        return storage;
    }

    public synchronized boolean hasValidHandshake() {
        return handshake != null && handshake.isValid();
    }

    public synchronized String getHandshakeKey() {
        return handshake == null ? null : handshake.getKey();
    }

    public synchronized void setHandshake(Handshake handshake) {
        this.handshake = handshake;
    }

    public synchronized void resetHandshake() {
        if (handshake != null) {
            handshake.resetHandshakeKey();
        }
    }

    public synchronized boolean isDoNotDisturb() {
        return doNotDisturb != null && doNotDisturb.isDoNotDisturb();
    }

    public synchronized void setDoNotDisturbByErrorResponse() {
        doNotDisturb = new DoNotDisturb.Builder().setMilliseconds(ERROR_DELAY_MILLIS).build();
    }
}
