package com.belbelix.sdk.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import org.json.JSONObject;

/**
 * Class implemented to store Ad Pool configuration.
 * It may be constructed from JSONObject, received by backend.
 */
public class AdPoolSettings {

    /**
     * Key names using in JSON
     */
    interface JsonKeys {

        String CAPACITY = "capacity";
        String TTL = "ttl";
    }

    /**
     * Capacity instance
     */
    @Nullable
    @VisibleForTesting
    final Capacity capacity;
    /**
     * Ad unit time to live
     */
    @Nullable
    @VisibleForTesting
    public final Long adUnitTtlMillis;

    protected AdPoolSettings(@Nullable final Capacity capacity,
                             @Nullable final Long adUnitTtlMillis) {
        this.capacity = capacity;
        this.adUnitTtlMillis = adUnitTtlMillis;
    }

    /**
     * Adpool settings builder
     */
    public static class Builder {

        /**
         * Capacity builder.
         */
        @Nullable
        protected Capacity.Builder capacity;

        /**
         * Ad unit time to live .
         */
        @Nullable
        protected Long adUnitTtlMillis;

        /**
         * Build new {@link AdPoolSettings} instance with default values
         */
        public Builder() {

        }

        /**
         * Build new {@link AdPoolSettings} instance based on values from given {@link JSONObject}
         *
         * @param adPoolSettingsJsonObject json object to get values from
         */
        public Builder(@NonNull final JSONObject adPoolSettingsJsonObject) {

            if (adPoolSettingsJsonObject.optJSONObject(JsonKeys.CAPACITY) != null) {
                capacity = new Capacity.Builder(adPoolSettingsJsonObject.optJSONObject(JsonKeys.CAPACITY));
            }

            if (adPoolSettingsJsonObject.optInt(JsonKeys.TTL, -1) != -1) {
                adUnitTtlMillis = adPoolSettingsJsonObject.optInt(JsonKeys.TTL) * 1000L;
            }
        }

        /**
         * @return new instance of {@link AdPoolSettings}
         */
        @Nullable
        public AdPoolSettings build() {

            if (adUnitTtlMillis != null) {
                adUnitTtlMillis = adUnitTtlMillis < 0 ? null : adUnitTtlMillis;
            }

            return new AdPoolSettings(capacity != null ? capacity.build() : null, adUnitTtlMillis);
        }
    }
}
