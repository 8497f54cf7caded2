/*
 * Immutable rectangle of four integers with value-based equality, so instances can be compared and
 * used as hash keys.
 */
package com.belbelix.sdk.mraid.properties;

import java.util.Locale;

public class MRAIDRectangle {

    public final int x;
    public final int y;
    public final int width;
    public final int height;

    /**
     * All four fields are zero.
     */
    public MRAIDRectangle() {
        this(0, 0, 0, 0);
    }

    public MRAIDRectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof MRAIDRectangle) {
            MRAIDRectangle other = (MRAIDRectangle) obj;
            return x == other.x && y == other.y
                    && width == other.width && height == other.height;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in x, y, width, height order; (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810, and equal rectangles hash alike.
        int result = x;
        result = 31 * result + y;
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        // Numbers are formatted with the device's default locale.
        return String.format(Locale.getDefault(),
                "{x:%d, y:%d, width:%d, height:%d}", x, y, width, height);
    }
}
