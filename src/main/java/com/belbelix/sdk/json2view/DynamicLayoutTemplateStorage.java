/*
 * Caches dynamic layout templates as files in the app cache directory, one per ad spot id, under
 * templates/<id>.template. store turns a template into JSON, encodes its UTF-8 bytes as Base64
 * text and writes that text. retrieve reverses those steps and rebuilds the template from the
 * parsed JSON. Both go through getFile, which creates the templates directory on first use; if it
 * cannot, nothing is written or read. Encoding, parsing and file errors are swallowed, so store
 * fails silently and retrieve returns null.
 */
package com.belbelix.sdk.json2view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.utils.Base64;
import com.belbelix.sdk.utils.Base64Exception;
import com.belbelix.sdk.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers easy Dynamic Layout Template storage capabilities.
 */
public final class DynamicLayoutTemplateStorage {

    /**
     * Subdirectory of the cache dir shared by every stored template.
     */
    @NonNull
    private static final String DIR_NAME = "templates";

    private DynamicLayoutTemplateStorage() {
        // prevent instantiation of class
    }

    /**
     * Stores specified template to local storage.
     *
     * @param context        to get app's cache dir
     * @param adspotId       unique template identifier
     * @param layoutTemplate target template
     */
    public static void store(@NonNull Context context,
                             @NonNull String adspotId,
                             @NonNull DynamicLayoutTemplate layoutTemplate) {
        final File templateFile = getFile(context, adspotId);
        // A null file means the directory could not be made; the template is then dropped without
        // error.
        if (templateFile != null) {
            try {
                final String templateJson = layoutTemplate.asJson().toString();
                final byte[] bytes = templateJson.getBytes(Charset.forName("UTF-8"));
                // The file holds Base64 text of the JSON, not the JSON itself, so retrieve must
                // decode before parsing.
                IOUtils.writeTo(templateFile,
                        new ByteArrayInputStream(Base64.encode(bytes).getBytes("UTF8")));
            } catch (IOException | Base64Exception | JSONException ignored) {
            }
        }
    }

    /**
     * Retrieves and returns specified template from local storage.
     *
     * @param context  to get app's cache dir
     * @param adspotId unique template identifier
     * @return stored template if found
     */
    @Nullable
    public static DynamicLayoutTemplate retrieve(@NonNull Context context,
                                                 @NonNull String adspotId) {
        // Stays null unless every step below succeeds, so a corrupt file is reported the same way
        // as a missing one.
        DynamicLayoutTemplate layoutTemplate = null;
        final File file = getFile(context, adspotId);
        // A missing or zero-length file returns null without being opened.
        if (file != null && file.exists() && file.length() != 0) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // Reads the whole file, then undoes store's Base64 step to get back the UTF-8 JSON
                // bytes.
                byte[] bytes = Base64.decode(IOUtils.toByteArray(fis));
                final JSONObject templateJson = new JSONObject(
                        new String(bytes, Charset.forName("UTF-8")));
                layoutTemplate = new DynamicLayoutTemplate.Builder(templateJson).build();
            } catch (IOException | Base64Exception | JSONException ignored) {
            } finally {
                // Closed in finally so the stream is released even when decoding or parsing fails;
                // close errors are ignored.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {

                    }
                }
            }
        }

        return layoutTemplate;
    }

    @Nullable
    private static File getFile(@NonNull Context context, @NonNull String id) {
        final File dir = getPath(context);

        // The id goes straight into the file name, e.g. id "42" gives
        // <cacheDir>/templates/42.template.
        return dir != null ? new File(dir.getAbsolutePath() + "/" + id + ".template") : null;
    }

    @Nullable
    private static File getPath(@NonNull Context context) {
        final File templateDir = new File(context.getCacheDir().getAbsolutePath() + "/" + DIR_NAME);
        // mkdir creates only this last directory level; null is returned only when the directory
        // is missing and cannot be made.
        if (!templateDir.exists() && !templateDir.mkdir()) {
            Logger.error("Failed to create template cache dir");
            return null;
        }

        return templateDir;
    }
}
