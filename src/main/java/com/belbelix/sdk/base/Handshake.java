/*
 * Holds a key received from the server and the moment it stops being usable, computed once at
 * construction from a ttl in minutes. Builder reads both values from JSON, or copies an existing
 * instance through newBuilder, and each build stamps a new expiry from the current time. isExpired
 * and isValid check the key and the clock. resetHandshakeKey clears the key so that the handshake
 * reports as unusable.
 */
package com.belbelix.sdk.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belbelix.sdk.network.parsers.ResponseParsingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class Handshake {

    private interface JsonKeys {
        String KEY = "key";
        String TTL = "ttl";
    }

    /**
     * Not final, so that resetHandshakeKey can clear it.
     */
    @Nullable private String key;
    private final int ttlMinutes;

    private final long ttlExpiredMillis;

    private Handshake(@Nullable final String key, final int ttlMinutes) {
        this.key = key;
        this.ttlMinutes = ttlMinutes;
        // A ttl of 30 puts the expiry 30 × 60 × 1000 = 1800000 ms ahead, and a ttl of 0 expires at
        // once. The 60L keeps the product in long arithmetic.
        this.ttlExpiredMillis = System.currentTimeMillis() + ttlMinutes * 60L * 1000L;
    }

    @NonNull
    public Builder newBuilder() {
        return new Builder(this);
    }

    boolean isExpired() {
        return TextUtils.isEmpty(key) || ttlExpiredMillis < System.currentTimeMillis();
    }

    /**
     * This is not the exact opposite of isExpired: when the expiry equals the current millisecond
     * and the key is set, both methods return false.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(key) && ttlExpiredMillis > System.currentTimeMillis();
    }

    @Nullable
    public String getKey() {
        return key;
    }

    /**
     * Only the key is dropped and the expiry stays. An empty key is enough to make isExpired true
     * and isValid false.
     */
    void resetHandshakeKey() {
        this.key = null;
    }

    public static class Builder {

        @Nullable private final String key;
        @Nullable private Integer ttlMinutes;

        private Builder(@NonNull final Handshake origin) {
            this.key = origin.key;
            this.ttlMinutes = origin.ttlMinutes;
        }

        /**
         * Build new {@link Handshake} instance based on values from given {@link JSONObject}
         *
         * @param handshakeJsonObject json object to get values from
         * @throws ResponseParsingException in case json root object doesn't contain mandatory field
         */
        public Builder(@NonNull final JSONObject handshakeJsonObject)
                throws ResponseParsingException {
            try {
                // Both fields are mandatory: a missing or mistyped value makes getString or getInt
                // throw, and the rethrown exception carries the whole JSON object.
                this.key = handshakeJsonObject.getString(JsonKeys.KEY);
                this.ttlMinutes = handshakeJsonObject.getInt(JsonKeys.TTL);
            } catch (JSONException e) {
                throw new ResponseParsingException(
                        "Couldn't parse response: [" + handshakeJsonObject + "]", e);
            }
        }

        /**
         * @return new instance of {@link Handshake}
         */
        @NonNull
        public Handshake build() {
            if (ttlMinutes == null) {
                ttlMinutes = 0;
            }

            return new Handshake(key, ttlMinutes);
        }
    }
}
