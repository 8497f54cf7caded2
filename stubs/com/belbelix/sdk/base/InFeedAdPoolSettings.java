/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import org.json.JSONObject;

public class InFeedAdPoolSettings extends AdPoolSettings {

    protected InFeedAdPoolSettings(Capacity capacity, Long adUnitTtlMillis) {
        super(capacity, adUnitTtlMillis);
    }

    public static class Builder extends AdPoolSettings.Builder {

        public Builder(JSONObject json) {
            super(json);
        }

        @Override
        public InFeedAdPoolSettings build() {
            AdPoolSettings settings = super.build();
            return new InFeedAdPoolSettings(settings.capacity, settings.adUnitTtlMillis);
        }
    }
}
