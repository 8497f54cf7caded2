/*
 * Parses MRAID resize parameters from a string map into dip values, and converts them to pixels on
 * request through Dips.dipToPx with a Context. Instances are created only through Builder, which
 * captures the raw strings when it is constructed and validates and parses them in build.
 */
package com.belbelix.sdk.mraid.properties;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.text.TextUtils;

import com.belbelix.sdk.mraid.Dips;

import java.util.Map;

public class MRAIDResizeProperties {

    /**
     * Fields hold density-independent values; each Px getter converts them again every time it is
     * called.
     */
    private final int widthDip;
    private final int heightDip;
    private final int offsetXDip;
    private final int offsetYDip;
    private final boolean allowOffscreen;

    private MRAIDResizeProperties(int widthDip, int heightDip, int offsetXDip, int offsetYDip, boolean allowOffscreen) {
        this.widthDip = widthDip;
        this.heightDip = heightDip;
        this.offsetXDip = offsetXDip;
        this.offsetYDip = offsetYDip;
        this.allowOffscreen = allowOffscreen;
    }

    public int getWidthDip() {
        return widthDip;
    }

    @Px
    public int getWidthPx(@NonNull Context context) {
        return Dips.dipToPx(context, widthDip);
    }

    public int getHeightDip() {
        return heightDip;
    }

    @Px
    public int getHeightPx(@NonNull Context context) {
        return Dips.dipToPx(context, heightDip);
    }

    public int getOffsetXDip() {
        return offsetXDip;
    }

    @Px
    public int getOffsetXPx(@NonNull Context context) {
        return Dips.dipToPx(context, offsetXDip);
    }

    public int getOffsetYDip() {
        return offsetYDip;
    }

    @Px
    public int getOffsetYPx(@NonNull Context context) {
        return Dips.dipToPx(context, offsetYDip);
    }

    public boolean isAllowOffscreen() {
        return allowOffscreen;
    }

    public static class Builder {

        @Nullable
        private final String widthDip;
        @Nullable
        private final String heightDip;
        @Nullable
        private final String offsetXDip;
        @Nullable
        private final String offsetYDip;
        @Nullable
        private final String allowOffscreen;

        /**
         * Reads the keys "width", "height", "offsetX", "offsetY" and "allowOffscreen"; a missing
         * key leaves its field null.
         */
        public Builder(@NonNull Map<String, String> properties) {
            widthDip = properties.get("width");
            heightDip = properties.get("height");
            offsetXDip = properties.get("offsetX");
            offsetYDip = properties.get("offsetY");
            allowOffscreen = properties.get("allowOffscreen");
        }

        /**
         * Returns null unless all four size and offset strings are non-empty and parse as
         * integers. For example, width "320", height "50", offsetX "0" and offsetY "0" give a
         * 320x50 area at 0,0, while a height of "50.5" makes build return null.
         */
        @Nullable
        public MRAIDResizeProperties build() {
            MRAIDResizeProperties properties = null;
            if (!TextUtils.isEmpty(widthDip) && !TextUtils.isEmpty(heightDip)
                    && !TextUtils.isEmpty(offsetXDip) && !TextUtils.isEmpty(offsetYDip)) {
                try {
                    // Boolean.parseBoolean yields true only for "true" in any letter case, so a
                    // missing allowOffscreen becomes false.
                    properties = new MRAIDResizeProperties(Integer.parseInt(widthDip), Integer.parseInt(heightDip),
                            Integer.parseInt(offsetXDip), Integer.parseInt(offsetYDip), Boolean.parseBoolean(allowOffscreen));
                } catch (NumberFormatException e) {
                    //ignore number parsing exception
                }
            }
            return properties;
        }
    }

}
