/*
 * Assembles the JSON fragments that API calls send: ad unit descriptions, a handshake key wrapper,
 * and the inventory block describing user, device, location, SDK and app. The static helpers read
 * process-wide sources such as UserDataStorage, StaticDeviceData and DeviceUtils, and
 * buildInventory composes the nested builders, adding optional sections only when their data is
 * present. buildInventory and buildSdk are marked for worker threads.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.belbelix.sdk.Belbelix;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.device.AdvertisingIdInfoRetriever;
import com.belbelix.sdk.device.DeviceId;
import com.belbelix.sdk.device.DeviceUtils;
import com.belbelix.sdk.device.StaticDeviceData;
import com.belbelix.sdk.mediation.BannerSize;
import com.belbelix.sdk.user.UserData;
import com.belbelix.sdk.user.UserDataStorage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ApiRequest {

  @NonNull
  private static final String FEATURE_CALLBACKS_TRACKING = "CALLBACKS_TRACKING";

  private ApiRequest() {
  }

  @NonNull
  static JSONObject buildAdUnit(@NonNull String adUnitId, @NonNull AdType adType)
          throws JSONException {

    JSONObject object = new JSONObject();

    // The enum is stored as an object and written through its toString when the JSON is
    // serialized.
    object.put("id", adUnitId);
    object.put("type", adType);

    return object;
  }

  @NonNull
  static JSONObject buildAdUnit(@NonNull Context context,
                                @NonNull String adUnitId,
                                @NonNull BannerSize bannerSize,
                                @NonNull AdType adType)
          throws JSONException {

    JSONObject object = new JSONObject();

    object.put("id", adUnitId);
    // This variant sends a size instead of a type; the ad type only decides how buildBannerSize
    // orders width and height.
    object.put("size", buildBannerSize(context, bannerSize, adType));

    return object;
  }

  @NonNull
  static JSONObject buildHandshakeKey(@Nullable String key) throws JSONException {

    JSONObject object = new JSONObject();

    // With Android's JSONObject, putting null removes the key, so a null key yields an empty
    // object.
    object.put("key", key);

    return object;
  }

  @WorkerThread
  @NonNull
  static JSONObject buildInventory(@NonNull Context context, @NonNull Set<String> availableAdapters)
          throws JSONException {
    JSONObject inventory = new JSONObject();

    // The user section is left out entirely when no user data is set, rather than sent as an empty
    // object.
    if (!UserDataStorage.getInstance().getUserData().isEmpty()) {
      inventory.put("user", buildUser());
    }

    inventory.put("device", buildDevice(context));

    VisitorDetectedLocation detectedLocation = DeviceUtils.getVisitorDetectedLocation(context);
    // Location is sent only when both coordinates are known; a fix with just one of them is
    // dropped.
    if (detectedLocation.lat != null && detectedLocation.lon != null) {
      inventory.put("location", buildLocation(detectedLocation));
    }

    inventory.put("sdk", buildSdk(availableAdapters));
    inventory.put("app", buildApp(context));

    return inventory;
  }

  @NonNull
  private static JSONObject buildBannerSize(@NonNull Context context,
                                            @NonNull BannerSize bannerSize,
                                            @NonNull AdType type) throws JSONException {

    JSONObject object = new JSONObject();

    int width;
    int height;

    switch (bannerSize) {
      // For interstitials the size is the display size converted from pixels to dp; 1080x1920 px
      // at density 3.0 gives 360x640, and the int cast truncates any fraction.
      case BANNER_SIZE_INTERSTITIAL:
        Point displaySize = DeviceUtils.getDisplaySize(context);

        width = (int) ((float) displaySize.x / context.getResources().getDisplayMetrics().density);
        height = (int) ((float) displaySize.y / context.getResources().getDisplayMetrics().density);

        break;
      default:
        width = bannerSize.width;
        height = bannerSize.height;
    }

    // Video sizes are always sent in landscape order with the larger side as w, so 360x640 becomes
    // w=640, h=360; other types keep their given orientation.
    if (type == AdType.VIDEO) {
      object.put("w", width < height ? height : width);
      object.put("h", width < height ? width : height);
    } else {
      object.put("w", width);
      object.put("h", height);
    }

    return object;
  }

  @NonNull
  private static JSONObject buildUser() throws JSONException {
    UserData userData = UserDataStorage.getInstance().getUserData();
    JSONObject jsonUserData = new JSONObject();

    if (userData.hasBirthday()) {
      Date date = userData.getBirthday();
      // The fixed pattern with Locale.US gives a date such as 1990-05-17 whatever the device
      // locale.
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      jsonUserData.put("birthday", dateFormat.format(date));
    }

    if (userData.hasGender()) {
      jsonUserData.put("gender", userData.getGender());
    }

    if (userData.hasInterests()) {
      JSONArray interests = new JSONArray();

      for (String str : userData.getInterests()) {
        interests.put(str);
      }

      jsonUserData.put("interests", interests);
    }

    return jsonUserData;
  }

  @NonNull
  private static JSONObject buildDevice(@NonNull Context context) throws JSONException {

    StaticDeviceData staticDeviceData = StaticDeviceData.getInstance(context);
    AdvertisingIdInfoRetriever advIdInfo = new AdvertisingIdInfoRetriever(context);
    JSONObject device = new JSONObject();

    DeviceId deviceId = staticDeviceData.getDeviceId();
    device.put("id", deviceId.id);
    device.put("idType", deviceId.type);

    device.put("platform", "ANDROID");
    device.put("vendor", StaticDeviceData.VENDOR);
    device.put("model", StaticDeviceData.MODEL);
    device.put("osVersion", StaticDeviceData.OS_VERSION);
    device.put("userAgent", staticDeviceData.getUserAgent());

    device.put("screenSize", buildScreenSize(staticDeviceData));

    device.put("locale", buildLocale(staticDeviceData));
    // buildCarrier returns null without operator params, and putting null removes the key, so
    // carrier is then absent rather than null.
    device.put("carrier", buildCarrier(DeviceUtils.getMobileNetworkOperatorParams(context)));
    device.put("limitTracking", advIdInfo.isLimitAdTrackingEnabled());
    device.put("screenOrientation", DeviceUtils.getScreenOrientation(context));
    device.put("connectionType", DeviceUtils.getNetworkType(context));

    return device;
  }

  @NonNull
  private static JSONObject buildScreenSize(@NonNull StaticDeviceData staticDeviceData)
          throws JSONException {
    int lowerSide = staticDeviceData.getDisplaySize().x;
    int higherSide = staticDeviceData.getDisplaySize().y;

    JSONObject screenSize = new JSONObject();

    // Sorts the two sides so w is always the smaller one: a display reported as 1920x1080 is sent
    // as w=1080, h=1920, independent of the current rotation.
    if (lowerSide < higherSide) {
      screenSize.put("w", lowerSide);
      screenSize.put("h", higherSide);
    } else {
      screenSize.put("w", higherSide);
      screenSize.put("h", lowerSide);
    }

    return screenSize;
  }

  @NonNull
  private static JSONObject buildLocale(@NonNull StaticDeviceData staticDeviceData)
          throws JSONException {
    JSONObject locale = new JSONObject();

    locale.put("country", staticDeviceData.getDeviceLocale().country);
    locale.put("language", staticDeviceData.getDeviceLocale().language);

    return locale;
  }

  @Nullable
  private static JSONObject buildCarrier(@Nullable MobileNetworkOperatorParams mnoParams)
          throws JSONException {
    JSONObject carrier = null;

    if (mnoParams != null) {
      carrier = new JSONObject();

      // Both codes are sent as strings whatever their field type.
      carrier.put("mcc", String.valueOf(mnoParams.mcc));
      carrier.put("mnc", String.valueOf(mnoParams.mnc));
    }

    return carrier;
  }

  @NonNull
  private static JSONObject buildLocation(@NonNull VisitorDetectedLocation detectedLocation)
          throws JSONException {

    JSONObject location = new JSONObject();

    location.put("lat", detectedLocation.lat);
    location.put("lon", detectedLocation.lon);

    return location;
  }

  @WorkerThread
  @NonNull
  private static JSONObject buildSdk(@NonNull Set<String> availableAdapters) throws JSONException {
    JSONObject sdk = new JSONObject();

    // An empty adapter set makes buildClientAdapters return null, which drops clientAdapters from
    // the sdk object instead of sending an empty array.
    sdk.put("clientAdapters", buildClientAdapters(availableAdapters));
    sdk.put("version", Belbelix.sdkVersion());
    sdk.put("features", buildFeatures());

    return sdk;
  }

  @NonNull
  private static JSONArray buildFeatures() {
    // Advertises a single fixed feature flag on every request.
    return new JSONArray(Collections.singletonList(FEATURE_CALLBACKS_TRACKING));
  }

  @Nullable
  private static JSONArray buildClientAdapters(@NonNull Set<String> availableAdapters) {
    final JSONArray adapters;

    if (availableAdapters.isEmpty()) {
      adapters = null;
    } else {
      adapters = new JSONArray();

      for (String adapterName : availableAdapters) {
        adapters.put(adapterName);
      }
    }

    return adapters;
  }

  @Nullable
  private static JSONObject buildApp(@NonNull Context context) throws JSONException {
    JSONObject app;

    PackageInfo pInfo;
    try {
      // If the app's own package cannot be found, buildApp returns null and the app key is left
      // out of the inventory.
      pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException ignored) {
      return null;
    }

    app = new JSONObject();

    app.put("bundle", pInfo.packageName);
    app.put("version", pInfo.versionName);

    return app;
  }
}
