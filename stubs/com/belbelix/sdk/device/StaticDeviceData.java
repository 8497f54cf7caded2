/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.device;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import java.util.Locale;

/**
 * Facts about the device that do not change while the app runs.
 */
public final class StaticDeviceData {

    public static final String VENDOR = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
    public static final String OS_VERSION = Build.VERSION.RELEASE;

    private static StaticDeviceData instance;

    private final Context context;

    public static class DeviceLocale {

        public final String country = Locale.getDefault().getCountry();
        public final String language = Locale.getDefault().getLanguage();
    }

    private StaticDeviceData(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StaticDeviceData getInstance(Context context) {
        if (instance == null) {
            instance = new StaticDeviceData(context);
        }
        return instance;
    }

    public DeviceId getDeviceId() {
        return new DeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                "ANDROID_ID");
    }

    public String getUserAgent() {
        return WebSettings.getDefaultUserAgent(context);
    }

    public Point getDisplaySize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public DeviceLocale getDeviceLocale() {
        return new DeviceLocale();
    }
}
