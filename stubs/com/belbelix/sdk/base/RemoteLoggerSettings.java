/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import org.json.JSONObject;

/**
 * Where and how the SDK would send its logs; kept only, since no log server can be had.
 */
public class RemoteLoggerSettings {

    public final JSONObject json;

    private RemoteLoggerSettings(JSONObject json) {
        this.json = json;
    }

    public static class Builder {

        private final JSONObject json;

        public Builder(JSONObject json) {
            this.json = json;
        }

        public RemoteLoggerSettings build() {
            return new RemoteLoggerSettings(json);
        }
    }
}
