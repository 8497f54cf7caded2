/*
 * Holds an MRAID orientation request and translates its forceOrientation string into an Activity
 * screen-orientation constant.
 */
package com.belbelix.sdk.mraid.properties;

import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

public final class MRAIDOrientationProperties {

    public final boolean allowOrientationChange;

    @NonNull
    public final String forceOrientation;

    public MRAIDOrientationProperties(boolean allowOrientationChange,
                                      @NonNull String forceOrienation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrienation;
    }

    /**
     * Only exact lowercase "portrait" and "landscape" map to fixed orientations; "none" and any
     * other value give SCREEN_ORIENTATION_UNSPECIFIED.
     */
    public int getActivityInfoOrientation() {
        switch (forceOrientation) {
            case "portrait":
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case "landscape":
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case "none":
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    /**
     * Permits orientation changes and forces no orientation.
     */
    public static MRAIDOrientationProperties getDefault() {
        return new MRAIDOrientationProperties(true, "none");
    }

}
