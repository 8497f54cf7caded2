/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log message for the remote log.
 */
class LogEvent {

    private final Level level;
    private final String message;
    private final long timeMillis = System.currentTimeMillis();

    LogEvent(Level level, String message) {
        this.level = level;
        this.message = message;
    }

    JSONObject toJsonObj() {
        try {
            return new JSONObject().put("level", level.name()).put("message", message).put("time", timeMillis);
        } catch (JSONException e) {
            return null;
        }
    }
}
