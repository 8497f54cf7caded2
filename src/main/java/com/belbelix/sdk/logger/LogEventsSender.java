/*
 * Posts a batch of log events as one JSON array to a fixed endpoint through the SDK's HttpClient.
 * Each event is converted with toJsonObj and null results are left out. An empty list sends
 * nothing, and an IOException drops the batch without a retry.
 */
package com.belbelix.sdk.logger;

import android.support.annotation.NonNull;

import com.belbelix.sdk.network.http.ByteArrayHttpBody;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.http.HttpMethod;
import com.belbelix.sdk.network.http.HttpRequest;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class LogEventsSender {

    @NonNull
    private final HttpClient httpClient;
    @NonNull
    private final String endpoint;

    LogEventsSender(@NonNull HttpClient httpClient, @NonNull String endpoint) {
        this.httpClient = httpClient;
        this.endpoint = endpoint;
    }

    @NonNull
    private static JSONArray asJson(@NonNull List<LogEvent> events){
        JSONArray eventsJson = new JSONArray();
        for (LogEvent event: events) {
            final JSONObject eventJson = event.toJsonObj();
            // An event with no JSON form is skipped, so the array can be shorter than the list.
            if (eventJson != null) {
                eventsJson.put(eventJson);
            }
        }
        return eventsJson;
    }

    void send(@NonNull List<LogEvent> events) {
        if (!events.isEmpty()) {
            try {
                // The whole batch goes in a single POST, as the array's string form with type
                // application/json.
                httpClient.execute(new HttpRequest.Builder()
                        .setHttpMethod(HttpMethod.POST)
                        .setUrl(endpoint)
                        .setBody(new ByteArrayHttpBody(asJson(events).toString(), "application/json"))
                        .build());
            } catch (IOException ignored) {
                // we will lose those events
            }
        }
    }
}
