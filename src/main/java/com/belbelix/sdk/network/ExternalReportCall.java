/*
 * Sends a client-side ad report with an adapter status and optional latency to the reportClientAd
 * endpoint. The body starts from EventReportCall's fields; buildRequest then appends the status
 * name and the latency JSON. The reply is parsed into an ExternalReportResponse.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.mediation.AdapterStatus;
import com.belbelix.sdk.mediation.Latency;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.parsers.ExternalReportResponse;
import com.belbelix.sdk.network.parsers.ResponseParsingException;

import java.io.IOException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call that reports client ad statistics, such as status and latency
 */
class ExternalReportCall extends EventReportCall<ExternalReportResponse> {

  @NonNull
  private final AdapterStatus adapterStatus;
  @Nullable
  private final Latency latency;

  ExternalReportCall(@NonNull String adUnitId,
                     @NonNull Set<String> supportedAdapters,
                     @NonNull AdType adType,
                     @NonNull String mediationToken,
                     @NonNull String adNetworkId,
                     @NonNull AdapterStatus status,
                     @Nullable Latency latency,
                     @NonNull HttpClient httpClient) {
    // The short constructor resolves the ad unit's shared storage. The long one accepts it, so
    // callers can supply their own.
    this(adUnitId, supportedAdapters, adType, mediationToken, adNetworkId, status, latency,
        AdUnitStorage.getInstance(adUnitId, adType), httpClient);
  }

  ExternalReportCall(@NonNull String adUnitId,
                     @NonNull Set<String> supportedAdapters,
                     @NonNull AdType adType,
                     @NonNull String mediationToken,
                     @NonNull String adNetworkId,
                     @NonNull AdapterStatus status,
                     @Nullable Latency latency,
                     @NonNull AdUnitStorage adUnitStorage,
                     @NonNull HttpClient httpClient) {
    super(adUnitId, supportedAdapters, adType, mediationToken, adNetworkId, adUnitStorage,
        httpClient);
    this.adapterStatus = status;
    this.latency = latency;
  }

  @Override
  @NonNull
  public ExternalReportResponse execute(@NonNull Context context) throws IOException {
    return super.execute(context);
  }

  @Nullable
  @Override
  protected String buildUrl(@NonNull Context context) {
    // Returns null when no endpoint is registered for this ad unit.
    return NetworkConfig.getExternalReport(adUnitId);
  }

  @NonNull
  @Override
  protected JSONObject buildRequest(@NonNull Context context) throws JSONException {
    // The status is sent as its enum constant name. org.json's put with a null value removes the
    // key, so a missing latency leaves "latency" out of the body rather than sending null.
    return super.buildRequest(context)
        .put("adapterStatus", adapterStatus.name())
        .put("latency", latency == null ? null : latency.asJson());
  }

  @NonNull
  @Override
  protected ExternalReportResponse buildResponse(@NonNull String response)
      throws ResponseParsingException {
    return new ExternalReportResponse.Builder(response).build();
  }

}
