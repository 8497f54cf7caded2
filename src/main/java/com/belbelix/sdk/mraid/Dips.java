package com.belbelix.sdk.mraid;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Px;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Helper class used to convert pixels from/to dips metrics.
 */
public final class Dips {

    private Dips() {}

    /**
     * Converts a given screen size to dip metrics
     *
     * @param context the context
     * @param valuePx screen size in pixels
     * @return the screen size in dips
     */
    public static int pxToDip(@NonNull Context context, @Px int valuePx) {
        // Dividing by the float density and casting truncates toward zero; for example, 301 px at
        // density 2.0 is 150.5, which gives 150 dips.
        return (int) (valuePx / getDisplayMetrics(context).density);
    }

    /**
     * Converts a given screen size to pixels metrics
     *
     * @param context  the context
     * @param valueDip screen size in dips
     * @return the screen size in pixels
     */
    @Px
    public static int dipToPx(@NonNull Context context, int valueDip) {
        // applyDimension multiplies by the display density and the cast truncates; for example, 10
        // dips at density 1.5 gives 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                valueDip,
                getDisplayMetrics(context));
    }

    @NonNull
    private static DisplayMetrics getDisplayMetrics(@NonNull Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
