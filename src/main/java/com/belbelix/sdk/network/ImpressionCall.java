/*
 * Reports an ad impression to the impression endpoint, adds optional latency to the shared
 * event-report body, and parses the reply into an ImpressionResponse. Both constructors take
 * adNetworkId before mediationToken, the reverse of ClickCall, and swap them into the order
 * EventReportCall expects.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.mediation.Latency;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.parsers.ImpressionResponse;
import com.belbelix.sdk.network.parsers.ResponseParsingException;

import java.io.IOException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class ImpressionCall extends EventReportCall<ImpressionResponse> {

    @Nullable
    private final Latency latency;

    /**
     * Callers must pass adNetworkId and then mediationToken. Passing them in ClickCall's order
     * compiles, since both are Strings, but sends each value under the other's key.
     */
    ImpressionCall(@NonNull String adUnitId,
                   @NonNull Set<String> availableAdapters,
                   @NonNull AdType adType,
                   @NonNull String adNetworkId,
                   @NonNull String mediationToken,
                   @Nullable Latency latency,
                   @NonNull HttpClient httpClient) {
        this(adUnitId, availableAdapters, adType, adNetworkId, mediationToken, latency,
                AdUnitStorage.getInstance(adUnitId, adType), httpClient);
    }

    @VisibleForTesting
    ImpressionCall(@NonNull String adUnitId,
                   @NonNull Set<String> availableAdapters,
                   @NonNull AdType adType,
                   @NonNull String adNetworkId,
                   @NonNull String mediationToken,
                   @Nullable Latency latency,
                   @NonNull AdUnitStorage adUnitStorage,
                   @NonNull HttpClient httpClient) {
        // The two ids are swapped here to match EventReportCall's parameter order, which has
        // mediationToken before adNetworkId.
        super(adUnitId, availableAdapters, adType, mediationToken, adNetworkId, adUnitStorage,
                httpClient);
        this.latency = latency;
    }

    @Override
    @NonNull
    public ImpressionResponse execute(@NonNull Context context) throws IOException {
        return super.execute(context);
    }

    @Nullable
    @Override
    protected String buildUrl(@NonNull Context context) {
        // Returns null when no endpoint is registered for this ad unit.
        return NetworkConfig.getImpression(adUnitId);
    }

    @NonNull
    @Override
    protected JSONObject buildRequest(@NonNull Context context) throws JSONException {
        // With a null latency, org.json's put removes the key, so the body has no "latency" entry.
        return super.buildRequest(context)
                .put("latency", latency == null ? null : latency.asJson());
    }

    @NonNull
    @Override
    protected ImpressionResponse buildResponse(@NonNull String response)
            throws ResponseParsingException {
        return new ImpressionResponse.Builder(response).build();
    }
}
