/*
 * Fires an HTTP call to one stored URL and treats error statuses as failures. withUrl sets the
 * URL, and the parcel carries only that URL. execute sends the request through the given
 * HttpClient. It returns quietly when the URL is empty and throws IOException when the status is
 * 400 or above.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.http.HttpRequest;
import com.belbelix.sdk.network.http.HttpResponse;
import com.belbelix.sdk.utils.ParcelUtils;

import java.io.IOException;

public class CallbackReportRequest extends Request implements Parcelable {

  /**
   * The Parcelable framework finds this static field by the name CREATOR to rebuild instances.
   */
  @NonNull
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  @Nullable
  private String url;

  public CallbackReportRequest() {
  }

  /**
   * Reads the URL back in the same single-field layout that writeToParcel writes.
   */
  private CallbackReportRequest(@NonNull Parcel parcel) {
    this.url = ParcelUtils.readString(parcel);
  }

  public CallbackReportRequest withUrl(@NonNull String value) {
    this.url = value;
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    ParcelUtils.writeString(parcel, this.url);
  }

  @Override
  public void execute(@NonNull Context context,
                      @NonNull HttpClient httpClient) throws IOException {

    // A null or empty URL is only logged; no exception is thrown, so the caller sees a normal
    // completion.
    if (TextUtils.isEmpty(url)) {
      Logger.warn("CallbackReportRequest | [url] is empty");
    } else {
      Logger.debug("CallbackReportRequest | Triggering callback url [" + url + "]");
      final HttpRequest httpRequest = new HttpRequest.Builder()
          .setUrl(url)
          .build();

      final HttpResponse httpResponse = httpClient.execute(httpRequest);
      int statusCode = httpResponse.getStatusCode();

      Logger.debug("CallbackReportRequest | Callback url [" + url +
          "], statusCode [" + httpResponse.getStatusCode() + "]");

      // Any 4xx or 5xx status becomes an IOException so the caller's failure path runs; statuses
      // below 400 count as success.
      if (statusCode >= 400) {
        throw new IOException("Server response status is: " + statusCode);
      }
    }
  }

  static class ParcelableCreator implements Parcelable.Creator<CallbackReportRequest> {

    @Override
    public CallbackReportRequest createFromParcel(@NonNull Parcel source) {
      return new CallbackReportRequest(source);
    }

    @Override
    public CallbackReportRequest[] newArray(int size) {
      return new CallbackReportRequest[size];
    }
  }

}
