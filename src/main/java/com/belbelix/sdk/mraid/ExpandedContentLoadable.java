/*
 * Loads HTML content as a Loader.Loadable, reading it from the app's asset folder when the URL has
 * the file scheme and from the network otherwise. load() picks the source, and either path stores
 * the text in result, which getResult() returns once loading is done. cancelLoad() sets a flag
 * that isLoadCanceled() reports back to the Loader.
 */
package com.belbelix.sdk.mraid;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belbelix.sdk.network.Loader;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.http.HttpMethod;
import com.belbelix.sdk.network.http.HttpRequest;
import com.belbelix.sdk.network.http.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Custom {@link Loader.Loadable} that provides a result (aka HTML content) either from:
 * - the web (remote url)
 * - the device (local asset file)
 */
class ExpandedContentLoadable implements Loader.Loadable {

    @NonNull
    private static final String ASSET_PATH_SEGMENT = "android_asset";

    @NonNull
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final int ASSET_PREFIX_LENGTH = ASSET_PREFIX.length();

    /**
     * Response header that holds the target of a redirect.
     */
    @NonNull
    private static final String LOCATION = "Location";

    @NonNull private final Context context;
    @NonNull private final HttpClient httpClient;
    @NonNull private final String url;

    private boolean isCanceled;

    /**
     * Stays null until one of the load paths finishes successfully.
     */
    @Nullable private String result;

    ExpandedContentLoadable(@NonNull Context context,
                            @NonNull HttpClient httpClient,
                            @NonNull String url) {
        this.context = context;
        this.httpClient = httpClient;
        this.url = url;
    }

    @Nullable
    String getResult() {
        return result;
    }

    @Override
    public void cancelLoad() {
        isCanceled = true;
    }

    @Override
    public boolean isLoadCanceled() {
        return isCanceled;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        //local file
        if ("file".equals(Uri.parse(url).getScheme())) {
            // Only files in the asset folder are read: ASSET_PREFIX is cut off to give the asset
            // name.
            if (!url.startsWith(ASSET_PREFIX)) {
                // A file URL outside the asset folder fails the load instead of being read from
                // storage.
                throw new IOException("Failed to read file [" + url + "]");
            }
            loadContentFromDevice(url.substring(ASSET_PREFIX_LENGTH));

            //remote url
        } else {
            loadContentFromWeb(url);
        }
    }

    //Loads local asset file
    private void loadContentFromDevice(@NonNull String fileName) throws IOException {
        final AssetManager assetManager = context.getAssets();
        // AssetManager.open throws an IOException when the named asset does not exist.
        final InputStream inputStream = assetManager.open(fileName);
        if (inputStream == null) {
            throw new IOException("Failed to read file [" + url + "]");
        }
        result = read(inputStream);
    }

    //Reads content of file into string
    @NonNull
    private static String read(@NonNull InputStream inputStream) throws IOException {
        final StringBuilder buffer = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Decodes the text as UTF-8. Because readLine strips line terminators, the lines are
            // appended with no separator between them.
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String str;
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
            }
        } finally {
            //close reader
            if (reader != null) {
                // Closing the reader also closes the wrapped InputStream.
                reader.close();
            }
        }
        return buffer.toString();
    }

    //Loads html content from web
    private void loadContentFromWeb(@NonNull String url) throws IOException {
        //get content
        final HttpResponse response = httpClient.execute(new HttpRequest.Builder()
                .setHttpMethod(HttpMethod.GET)
                .setUrl(url)
                .build());

        //handle redirect
        if (response.getStatusCode() >= 300) {
            // A status of 300 or above is handled as a redirect, whose next URL comes from the
            // Location header.
            String redirectUrl = response.getHeader(LOCATION);
            if (TextUtils.isEmpty(redirectUrl)) {
                //handle missing location header
                throw new IOException("Received redirect for url [" + url
                        + "], but didn't find [" + LOCATION + "] header in response");
            }
            // Recurses with the new URL, so a chain of redirects is followed until a status below
            // 300 comes back.
            loadContentFromWeb(redirectUrl);

            //handle response
        } else {
            // The response content is expected to be a String; any other type makes this cast
            // throw ClassCastException.
            final String content = (String) response.getContent();
            if (content == null) {
                throw new IOException("Failed to load content from url [" + url + "]");
            }
            result = content;
        }
    }
}
