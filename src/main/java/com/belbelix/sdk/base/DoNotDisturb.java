/*
 * Holds a do-not-disturb state that is either a forever mode or a delay, and turns the delay into
 * an absolute expiry time when the instance is built. Builder can read the delay in minutes from
 * JSON, copy it from an existing instance through newBuilder, or take it from the setters. build
 * fills a missing delay with zero and a missing forever flag with false.
 */
package com.belbelix.sdk.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

public final class DoNotDisturb {

    private interface JsonKeys {

        String MINUTES = "minutes";
    }

    private final long delayMillis;
    private final boolean foreverMode;

    private final long expiredMillis;

    private DoNotDisturb(final long delayMillis, final boolean foreverMode) {
        this.delayMillis = delayMillis;
        this.foreverMode = foreverMode;
        // A zero delay stores no expiry, so only foreverMode can make the state active. Any other
        // delay counts from this moment, so rebuilding through newBuilder restarts the window.
        this.expiredMillis = delayMillis != 0 ? System.currentTimeMillis() + delayMillis : 0;
    }

    @NonNull
    public Builder newBuilder() {
        return new Builder(this);
    }

    boolean isDoNotDisturb() {
        return foreverMode || expiredMillis > System.currentTimeMillis();
    }

    public static class Builder {

        @Nullable private Boolean foreverMode;
        @Nullable private Long delayMillis;

        public Builder() {}

        public Builder(@NonNull final JSONObject jsonObject) {
            this.foreverMode = true;
            // JSON means forever mode unless minutes is present and not -1. For example, minutes 5
            // gives 5 × 60 × 1000 = 300000 ms and turns forever mode off.
            if (jsonObject.optInt(JsonKeys.MINUTES, -1) != -1) {
                this.delayMillis = jsonObject.optInt(JsonKeys.MINUTES) * 60L * 1000L;
                this.foreverMode = false;
            }
        }

        public Builder(@NonNull final DoNotDisturb origin) {
            this.delayMillis = origin.delayMillis;
            this.foreverMode = origin.foreverMode;
        }

        @NonNull
        public Builder setMilliseconds(@Nullable final Long delay) {
            this.delayMillis = delay;
            return this;
        }

        @NonNull
        public Builder setForeverMode(@Nullable final Boolean foreverMode) {
            this.foreverMode = foreverMode;
            return this;
        }

        @NonNull
        public DoNotDisturb build() {
            if (delayMillis == null) {
                delayMillis = 0L;
            }
            if (foreverMode == null) {
                foreverMode = false;
            }

            return new DoNotDisturb(delayMillis, foreverMode);
        }
    }
}
