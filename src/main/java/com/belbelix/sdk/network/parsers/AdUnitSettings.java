/*
 * Immutable per-ad-unit settings read from JSON; the builder records only the values it finds, and
 * build() fills the rest with defaults: refreshInterval -1, delayInterval 0, nativeVideoAllowed
 * false.
 */
package com.belbelix.sdk.network.parsers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

public class AdUnitSettings {

    public final int refreshInterval;
    public final int delayInterval;
    public final boolean nativeVideoAllowed;

    public AdUnitSettings(int refreshInterval, int delayInterval, boolean nativeVideoAllowed) {
        this.refreshInterval = refreshInterval;
        this.delayInterval = delayInterval;
        this.nativeVideoAllowed = nativeVideoAllowed;
    }

    public static class Builder {

        @Nullable
        private Integer refreshInterval;
        @Nullable
        private Integer delayInterval;
        @Nullable
        private Boolean nativeVideoAllowed;

        /**
         * Default constructor for an ad unit settings builder
         */
        public Builder() {
        }

        /**
         * Constructs an {@link Builder} from the given json object
         *
         * @param json the json to parse
         */
        public Builder(@NonNull JSONObject json) {
            // -1 is the absent sentinel, so a missing key, a non-numeric value and an explicit -1
            // are all left null; for delayInterval an explicit -1 therefore ends up as 0 in
            // build().
            if (json.optInt(JsonKeys.REFRESH_INTERVAL, -1) != -1) this.refreshInterval = json.optInt(JsonKeys.REFRESH_INTERVAL);
            if (json.optInt(JsonKeys.DELAY_INTERVAL, -1) != -1) this.delayInterval = json.optInt(JsonKeys.DELAY_INTERVAL);
            // optBoolean gives false when the key is missing, so this field is never null here;
            // the null default in build() only matters for the no-argument builder.
            this.nativeVideoAllowed = json.optBoolean(JsonKeys.NATIVE_VIDEO_ALLOWED);
        }

        @NonNull
        public AdUnitSettings build() {
            // Defaults are written into the builder's own fields, so later calls to build() see
            // them too.
            if (refreshInterval == null) {
                refreshInterval = -1;
            }
            if (delayInterval == null) {
                delayInterval = 0;
            }
            if (nativeVideoAllowed == null) {
                nativeVideoAllowed = false;
            }

            return new AdUnitSettings(refreshInterval, delayInterval, nativeVideoAllowed);
        }

        @SuppressWarnings("SpellCheckingInspection")
        private interface JsonKeys {
            String REFRESH_INTERVAL = "refreshInterval";
            String DELAY_INTERVAL = "delayInterval";
            String NATIVE_VIDEO_ALLOWED = "nativeVideoAllowed";
        }
    }
}
