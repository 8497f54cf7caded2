/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.json2view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A layout template from the ad server, kept as its JSON.
 */
public class DynamicLayoutTemplate {

    private final JSONObject json;

    private DynamicLayoutTemplate(JSONObject json) {
        this.json = json;
    }

    public JSONObject asJson() throws JSONException {
        return json;
    }

    public static class Builder {

        private final JSONObject json;

        public Builder(JSONObject json) {
            this.json = json;
        }

        public DynamicLayoutTemplate build() {
            return new DynamicLayoutTemplate(json);
        }
    }
}
