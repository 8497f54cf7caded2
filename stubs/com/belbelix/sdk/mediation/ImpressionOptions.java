/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

import org.json.JSONObject;

/**
 * How the server wants impressions checked; kept only.
 */
public class ImpressionOptions {

    public final JSONObject json;

    private ImpressionOptions(JSONObject json) {
        this.json = json;
    }

    public static class Builder {

        private final JSONObject json;

        public Builder(JSONObject json) {
            this.json = json;
        }

        public ImpressionOptions build() {
            return new ImpressionOptions(json);
        }
    }
}
