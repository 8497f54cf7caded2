/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.device;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belbelix.sdk.network.MobileNetworkOperatorParams;
import com.belbelix.sdk.network.VisitorDetectedLocation;

/**
 * Facts about the device now.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static Point getDisplaySize(Context context) {
        return StaticDeviceData.getInstance(context).getDisplaySize();
    }

    public static String getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "LANDSCAPE" : "PORTRAIT";
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName();
    }

    /**
     * The SIM's operator code, such as "20201", split into country and network codes; null when
     * there is none.
     */
    public static MobileNetworkOperatorParams getMobileNetworkOperatorParams(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        if (TextUtils.isEmpty(operator) || operator.length() < 4) {
            return null;
        }
        return new MobileNetworkOperatorParams(Integer.parseInt(operator.substring(0, 3)),
                Integer.parseInt(operator.substring(3)));
    }

    /**
     * The SDK asks for no location permission, so no location is known.
     */
    public static Location getLocation(Context context) {
        return null;
    }

    public static VisitorDetectedLocation getVisitorDetectedLocation(Context context) {
        return new VisitorDetectedLocation(null, null);
    }
}
