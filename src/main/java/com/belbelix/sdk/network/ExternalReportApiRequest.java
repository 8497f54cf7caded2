/*
 * Reports an adapter's status, with optional latency, through a parcelable request. Callers set
 * fields with withStatus and withLatency. execute builds a payload and, when one exists, passes
 * its values to an ExternalReportCall that does the network work. Status is the only field added
 * here: create returns no payload without it, and the parcel stores it after the parent classes'
 * fields.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.mediation.AdapterStatus;
import com.belbelix.sdk.mediation.Latency;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.utils.ParcelUtils;

import java.io.IOException;
import java.util.Set;

public class ExternalReportApiRequest
    extends LatencyApiRequest<ExternalReportApiRequest, ExternalReportApiRequest.ExternalReportApiPayload>
    implements Parcelable {

  @NonNull
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  /**
   * A public, mutable field; while it is null, create returns no payload.
   */
  @Nullable
  public AdapterStatus status;

  public ExternalReportApiRequest() {
  }

  private ExternalReportApiRequest(@NonNull Parcel source) {
    super(source);
    // Must come after super(source) so that reads follow the write order of writeToParcel: parent
    // fields first, then the status name.
    status = AdapterStatus.parse(ParcelUtils.readString(source));
  }

  @NonNull
  public ExternalReportApiRequest withStatus(@Nullable AdapterStatus adapterStatus) {
    this.status = adapterStatus;
    // self() returns this typed as ExternalReportApiRequest, so chained calls to parent setters
    // keep the concrete type.
    return self();
  }

  @NonNull
  @Override
  ExternalReportApiRequest self() {
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Writes the enum constant name, or null when unset; the parcel constructor turns that string
    // back with AdapterStatus.parse.
    ParcelUtils.writeString(dest, status == null ? null : status.name());
  }

  @Nullable
  @Override
  protected ExternalReportApiPayload create(@NonNull String adUnitId,
                                            @NonNull Set<String> availableAdapters,
                                            @NonNull AdType adType,
                                            @NonNull String mediationToken,
                                            @NonNull String adNetworkId,
                                            @Nullable Latency latency) {
    ExternalReportApiPayload externalReportPayload = null;
    // A missing status logs a warning and returns null instead of a payload.
    if (status == null) {
      Logger.warn("ExternalReportApiRequest | [status] is empty");
    } else {
      externalReportPayload = new ExternalReportApiPayload(
          adUnitId, availableAdapters, adType, mediationToken, adNetworkId, latency, status);
    }
    return externalReportPayload;
  }

  @Override
  public void execute(@NonNull Context context,
                      @NonNull HttpClient httpClient) throws IOException {
    final ExternalReportApiPayload externalReportPayload = build();

    // A null payload sends nothing and throws nothing.
    if (externalReportPayload != null) {
      final ExternalReportCall externalReportCall = new ExternalReportCall(
          externalReportPayload.adUnitId,
          externalReportPayload.availableAdapters,
          externalReportPayload.adType,
          externalReportPayload.mediationToken,
          externalReportPayload.adNetworkId,
          externalReportPayload.status,
          externalReportPayload.latency,
          httpClient
      );
      externalReportCall.execute(context);
    }
  }

  static class ParcelableCreator implements Creator<ExternalReportApiRequest> {

    @Override
    public ExternalReportApiRequest createFromParcel(@NonNull Parcel source) {
      return new ExternalReportApiRequest(source);
    }

    @Override
    public ExternalReportApiRequest[] newArray(int size) {
      return new ExternalReportApiRequest[size];
    }

  }

  /**
   * A value holder passed from create to execute; status is never null, because create builds it
   * only after checking status.
   */
  static class ExternalReportApiPayload extends LatencyApiPayload {

    @NonNull
    final AdapterStatus status;

    ExternalReportApiPayload(@NonNull String adUnitId,
                             @NonNull Set<String> availableAdapters,
                             @NonNull AdType adType,
                             @NonNull String mediationToken,
                             @NonNull String adNetworkId,
                             @Nullable Latency latency,
                             @NonNull AdapterStatus status) {
      super(adUnitId, availableAdapters, adType, mediationToken, adNetworkId, latency);
      this.status = status;
    }
  }

}
