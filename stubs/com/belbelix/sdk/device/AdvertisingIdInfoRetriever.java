/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.device;

import android.content.Context;

/**
 * The advertising id service is not here, so ad tracking counts as limited.
 */
public class AdvertisingIdInfoRetriever {

    public AdvertisingIdInfoRetriever(Context context) {
    }

    public boolean isLimitAdTrackingEnabled() {
        return true;
    }
}
