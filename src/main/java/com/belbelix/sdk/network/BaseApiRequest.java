/*
 * Collects the common ad request fields through chained with-setters, parcels them in a fixed
 * order, and turns them into a payload once the required fields are set. Each setter returns
 * self() so subclass builders keep their own type in a chain. The Parcel constructor must read
 * fields in the same order writeToParcel writes them, and subclasses that add fields extend both.
 * build returns null after logging the first missing field, checking adUnitId, adType,
 * mediationToken and adNetworkId in that order.
 */
package com.belbelix.sdk.network;

import android.os.Parcel;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.utils.ParcelUtils;

import java.util.Collections;
import java.util.Set;

public abstract class BaseApiRequest<TRequest extends BaseApiRequest<TRequest, TPayload>,
        TPayload extends BaseApiRequest.BaseApiPayload> extends Request {

  @Nullable
  public String adUnitId;
  @Nullable
  public Set<String> availableAdapters;
  @Nullable
  public AdType adType;
  @Nullable
  public String adNetworkId;
  @Nullable
  public String mediationToken;

  BaseApiRequest() {
    super();
  }

  BaseApiRequest(@NonNull Parcel in) {
    // The read order must match writeToParcel exactly, since a Parcel carries values by position,
    // not by name.
    adUnitId = ParcelUtils.readString(in);
    availableAdapters = ParcelUtils.readStringSet(in);
    // adType travels as its name string, or null when unset, and is turned back into an enum with
    // AdType.parse.
    adType = AdType.parse(ParcelUtils.readString(in));
    adNetworkId = ParcelUtils.readString(in);
    mediationToken = ParcelUtils.readString(in);
  }

  @NonNull
  public TRequest withAdUnitId(@Nullable String adUnitId) {
    this.adUnitId = adUnitId;

    return self();
  }

  @NonNull
  public TRequest withAvailableAdapters(@NonNull Set<String> availableAdapters) {
    this.availableAdapters = availableAdapters;

    return self();
  }

  @NonNull
  public TRequest withBannerType(@Nullable AdType adType) {
    this.adType = adType;

    return self();
  }

  @NonNull
  public TRequest withAdNetworkId(@Nullable String adNetworkId) {
    this.adNetworkId = adNetworkId;

    return self();
  }

  @NonNull
  public TRequest withMediationToken(@Nullable String mediationToken) {
    this.mediationToken = mediationToken;

    return self();
  }

  @CallSuper
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    ParcelUtils.writeString(dest, adUnitId);
    ParcelUtils.writeStringSet(dest, availableAdapters);
    // Writes name() so the reading constructor can parse the same string back.
    ParcelUtils.writeString(dest, adType == null ? null : adType.name());
    ParcelUtils.writeString(dest, adNetworkId);
    ParcelUtils.writeString(dest, mediationToken);
  }

  @Nullable
  TPayload build() {

    TPayload payload = null;

    if (TextUtils.isEmpty(adUnitId)) {
      Logger.warn("BaseApiRequest | [adUnitId] is empty");
    } else if (adType == null) {
      Logger.warn("BaseApiRequest | [adType] is empty");
    } else if (TextUtils.isEmpty(mediationToken)) {
      Logger.warn("BaseApiRequest | [mediationToken] is empty");
    } else if (TextUtils.isEmpty(adNetworkId)) {
      Logger.warn("BaseApiRequest | [adNetworkId] is empty");
    } else {
      // A missing adapter set is not an error; it becomes an empty set, which is also kept on this
      // request.
      if (availableAdapters == null) {
        availableAdapters = Collections.emptySet();
      }

      // create may itself return null, so a null from build does not always mean that a field was
      // missing.
      payload = create(adUnitId, availableAdapters, adType,
              mediationToken, adNetworkId);
    }

    return payload;
  }

  @Nullable
  protected abstract TPayload create(@NonNull String adUnitId, @NonNull Set<String> adapters,
                                     @NonNull AdType adType, @NonNull String mediationToken,
                                     @NonNull String adNetworkId);

  @NonNull
  abstract TRequest self();

  /**
   * Holds the values checked by build; its fields are final, and build only constructs it after
   * confirming that each string is non-empty and the type is set.
   */
  abstract static class BaseApiPayload {

    @NonNull
    final String adUnitId;
    @NonNull
    final Set<String> availableAdapters;
    @NonNull
    final AdType adType;
    @NonNull
    final String mediationToken;
    @NonNull
    final String adNetworkId;

    BaseApiPayload(@NonNull String adUnitId,
                   @NonNull Set<String> availableAdapters,
                   @NonNull AdType adType,
                   @NonNull String mediationToken,
                   @NonNull String adNetworkId) {

      this.adUnitId = adUnitId;
      this.availableAdapters = availableAdapters;
      this.adType = adType;
      this.mediationToken = mediationToken;
      this.adNetworkId = adNetworkId;
    }
  }
}
