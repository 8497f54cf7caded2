/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.mraid;

import android.graphics.Rect;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static Rect createRect(int x, int y, int width, int height) {
        return new Rect(x, y, x + width, y + height);
    }
}
