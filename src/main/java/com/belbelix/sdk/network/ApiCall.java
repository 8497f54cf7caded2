/*
 * Runs one synchronous POST of a JSON request to an endpoint chosen by the subclass and turns the
 * reply into a typed response. execute first calls prepareRequest, which runs a lazily created
 * HandshakeCall when the stored handshake is missing or expired and refuses to go on under
 * do-not-disturb. It then builds the URL and body, sends them through the HttpClient, and
 * dispatches on the parsed status. AdUnitStorage is the shared state: an OK response stores its
 * handshake, while an HTTP error or an ERROR status resets it and sets do-not-disturb, which
 * prepareRequest checks before later calls.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.network.http.ByteArrayHttpBody;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.http.HttpMethod;
import com.belbelix.sdk.network.http.HttpRequest;
import com.belbelix.sdk.network.http.HttpResponse;
import com.belbelix.sdk.network.parsers.BaseResponse;
import com.belbelix.sdk.network.parsers.ResponseParsingException;

import java.io.IOException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for executing {@link HttpClient} to Belbelix API call.
 *
 * @param <T> the type of the {@link BaseResponse}
 */
abstract class ApiCall<T extends BaseResponse> {

  @NonNull
  protected final String adUnitId;
  @NonNull
  final Set<String> availableAdapters;
  @NonNull
  protected final AdType adType;
  @NonNull
  final AdUnitStorage adUnitStorage;

  @NonNull
  private final HttpClient httpClient;

  @Nullable
  private HandshakeCall handshakeKeyCall;

  ApiCall(@NonNull String adUnitId,
          @NonNull Set<String> availableAdapters,
          @NonNull AdType adHolderType,
          @NonNull AdUnitStorage adUnitStorage,
          @NonNull HttpClient httpClient) {

    this.adUnitId = adUnitId;
    this.adType = adHolderType;
    this.availableAdapters = availableAdapters;
    this.httpClient = httpClient;
    this.adUnitStorage = adUnitStorage;
  }

  /**
   * Executes this api call synchronously.
   *
   * @param context the Context used to initiate the call
   * @return the {@link BaseResponse} object which represents the server message
   * @throws IOException if an error occurs while executing this {@link ApiCall} or the server's
   *                     response was unsuccessful or the response was successful but it wasn't
   *                     properly parsed by the {@link BaseResponse}
   */
  @CallSuper
  @NonNull
  @WorkerThread
  public T execute(@NonNull Context context) throws IOException {

    // Runs before the try block, so exceptions from the handshake or the do-not-disturb check
    // propagate unchanged rather than being wrapped.
    prepareRequest(context);

    try {
      final String url = buildUrl(context);
      if (TextUtils.isEmpty(url)) {
        throw new IOException("Endpoint not found for <" + adUnitId + ">");
      }

      final String request = buildRequest(context).toString();
      Logger.debug(String.format("Thread name: %s, REQUEST: url %s [%s]",
          Thread.currentThread().getName(), url, request));

      HttpRequest httpRequest = new HttpRequest.Builder()
          .setHttpMethod(HttpMethod.POST)
          .setUrl(url)
          .setBody(new ByteArrayHttpBody(request, "application/json"))
          .build();

      HttpResponse httpResponse = httpClient.execute(httpRequest);

      final int statusCode = httpResponse.getStatusCode();
      // Any 4xx or 5xx status, such as 404 or 503, clears the handshake so the next prepareRequest
      // fetches a new one, and sets do-not-disturb before failing.
      if (statusCode >= 400) {
        adUnitStorage.resetHandshake();
        adUnitStorage.setDoNotDisturbByErrorResponse();

        throw new IOException("Server response status is: " + statusCode);
      }

      String response = (String) httpResponse.getContent();
      Logger.debug(String.format("Thread name: %s, RESPONSE: %s",
          Thread.currentThread().getName(), response));

      // A null body is parsed as the empty string, so buildResponse decides how an empty reply is
      // treated instead of receiving null.
      if (response == null) {
        response = "";
      }

      final T baseResponse;
      baseResponse = buildResponse(response);

      switch (baseResponse.getStatus()) {
        case OK:
          // Only an OK response refreshes the stored handshake, and it does so before the subclass
          // hook runs; EMPTY leaves the handshake as it was.
          adUnitStorage.setHandshake(baseResponse.getHandshake());
          onResponse(context, baseResponse);

          break;
        case EMPTY:
          onEmptyResponse();

          break;
        case ERROR:
          adUnitStorage.resetHandshake();
          adUnitStorage.setDoNotDisturbByErrorResponse();

          throw new ServerException(baseResponse.getMessage());
        default:
          throw new IOException("Invalid ResponseStatus: <" + baseResponse.getStatus() + ">");
      }

      return baseResponse;
    } catch (ResponseParsingException | JSONException e) {
      throw new IOException(e);
    }
  }

  protected void onResponse(@NonNull Context context, @NonNull T baseResponse) {
  }

  protected void onEmptyResponse() {
  }

  protected void prepareRequest(@NonNull Context context) throws IOException {

    if (!adUnitStorage.hasValidHandshake()) {
      getHandshakeKeyCall().execute(context);

      // Checked again because the handshake call can return without leaving a valid handshake in
      // storage.
      if (!adUnitStorage.hasValidHandshake()) {
        throw new ServerException("Handshake is empty or expired <" + adUnitId + ">");
      }
    }

    if (adUnitStorage.isDoNotDisturb()) {
      throw new ServerException("DoNotDisturb for <" + adUnitId + ">");
    }
  }

  @CallSuper
  @NonNull
  protected JSONObject buildRequest(@NonNull Context context) throws JSONException {

    // Subclasses add their own keys to this object; the inventory block is included in every
    // request.
    return new JSONObject()
        .put("inventory", ApiRequest.buildInventory(context, availableAdapters));
  }

  @Nullable
  @VisibleForTesting
  abstract String buildUrl(@NonNull Context context);

  @NonNull
  protected abstract T buildResponse(@NonNull String response) throws ResponseParsingException;

  @NonNull
  HandshakeCall getHandshakeKeyCall() {
    // Built once per ApiCall and reused on later executions; passing null to setHandshakeKeyCall
    // makes the next access build a fresh one.
    if (handshakeKeyCall == null) {
      handshakeKeyCall = new HandshakeCall(adUnitId,
          availableAdapters,
          adType,
          adUnitStorage,
          httpClient);
    }

    return handshakeKeyCall;
  }

  @VisibleForTesting
  void setHandshakeKeyCall(@Nullable HandshakeCall call) {
    handshakeKeyCall = call;
  }
}
