/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.nativead;

import org.json.JSONObject;

/**
 * Where in-feed ads would go; kept only.
 */
public class StreamAdPositioning {

    public final JSONObject json;

    private StreamAdPositioning(JSONObject json) {
        this.json = json;
    }

    public static class Builder {

        private final JSONObject json;

        public Builder(JSONObject json) {
            this.json = json;
        }

        public StreamAdPositioning build() {
            return new StreamAdPositioning(json);
        }
    }
}
