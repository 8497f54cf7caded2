/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.network.http;

import com.belbelix.sdk.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends requests over HttpURLConnection, following no redirects, and reads the whole answer.
 */
public class HttpClient {

    private static final int TIMEOUT_MILLIS = 15000;

    public HttpResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod(request.httpMethod.name());
            if (request.body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.body.contentType);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(request.body.bytes);
                } finally {
                    out.close();
                }
            }
            int statusCode = conn.getResponseCode();
            InputStream in = statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String content = null;
            if (in != null) {
                try {
                    content = new String(IOUtils.toByteArray(in), "UTF-8");
                } finally {
                    in.close();
                }
            }
            return new HttpResponse(statusCode, conn.getHeaderFields(), content);
        } finally {
            conn.disconnect();
        }
    }
}
