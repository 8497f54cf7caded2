/*
 * Reads a raw resource chosen by name from the app's own package and returns its text, decoded as
 * UTF-8, with the line breaks dropped.
 */
package com.belbelix.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ResUtils {

    private ResUtils() {

    }

    @NonNull
    public static String readRaw(@NonNull final Context context, @NonNull final String resName) throws IOException, Resources.NotFoundException {
        BufferedReader reader = null;
        final StringBuilder buffer = new StringBuilder();

        try {

            // getIdentifier returns 0 when no raw resource has this name, and openRawResource then
            // throws Resources.NotFoundException to the caller.
            final int id = context.getResources().getIdentifier(resName, "raw", context.getPackageName());

            final InputStream inputStream = context.getResources().openRawResource(id);
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;

            while ((line = reader.readLine()) != null) {
                // readLine strips the line terminators and nothing adds them back, so the lines
                // "a" and "b" come out as "ab".
                buffer.append(line);
            }

            return buffer.toString();

        } finally {
            // Closing the reader also closes the resource stream beneath it.
            if (reader != null) {
                reader.close();
            }
        }
    }

}
