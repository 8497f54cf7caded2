package com.belbelix.sdk.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * Class implemented to keep min and max ad unit capacity values.
 * It may be read from JSONObject, received by backend.
 */
public class Capacity {

    /**
     * Key names using in JSON
     */
    interface JsonKeys {

        String MIN = "min";
        String MAX = "max";
    }

    /**
     * Capacity min value limitation
     */
    @Nullable
    public final Integer min;
    /**
     * Capacity max value limitation
     */
    @Nullable
    public final Integer max;

    protected Capacity(@Nullable final Integer min, @Nullable final Integer max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Capacity builder
     */
    public static class Builder {

        /**
         * Capacity min value limitation
         */
        @Nullable
        Integer min;

        /**
         * Capacity max value limitation
         */
        @Nullable
        Integer max;

        /**
         * Build new {@link Capacity} instance based on values from given {@link JSONObject}
         *
         * @param adUnitCapacityJsonObject json object to get values from
         */
        public Builder(@NonNull final JSONObject adUnitCapacityJsonObject) {

            if (adUnitCapacityJsonObject.optInt(JsonKeys.MIN, -1) != -1) {
                min = adUnitCapacityJsonObject.optInt(JsonKeys.MIN);
            }

            if (adUnitCapacityJsonObject.optInt(JsonKeys.MAX, -1) != -1) {
                max = adUnitCapacityJsonObject.optInt(JsonKeys.MAX);
            }
        }

        /**
         * @return new instance of {@link Capacity}
         */
        @NonNull
        public Capacity build() {

            if (min != null) {
                min = min < 1 ? null : min;
            }

            if (max != null) {
                max = max < 1 ? null : max;
            }

            return new Capacity(min, max);
        }
    }
}
