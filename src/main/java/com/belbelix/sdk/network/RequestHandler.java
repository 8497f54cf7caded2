/*
 * Runs network requests on the thread of the given Looper, one Message at a time, with arg1
 * carrying the ad unit id and obj the Request. handleMessage executes the Request with the weakly
 * held Context and the HttpClient. On IOException it re-posts the same Request after a
 * RetryStrategy delay of 1000 ms × 2^numFailures, and gives up once that delay exceeds one hour. A
 * ServerException is only logged. The OnCompleteListener receives the id once a message ends
 * without a retry being posted.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.network.http.HttpClient;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class RequestHandler extends Handler {

    /**
     * Weak, so pending or delayed messages do not keep the Context alive; once it is cleared, each
     * message is dropped.
     */
    @NonNull
    private final WeakReference<Context> contextRef;
    @NonNull
    private final HttpClient httpClient;
    @Nullable
    private OnCompleteListener listener;

    /**
     * Constructor of {@link RequestHandler}
     *
     * @param context    the context, held weakly
     * @param looper     the looper that is wanted to associate with this handler
     * @param httpClient the http client
     */
    public RequestHandler(@NonNull final Context context, @NonNull final Looper looper, @NonNull final HttpClient httpClient) {
        super(looper);

        this.contextRef = new WeakReference<>(context);
        this.httpClient = httpClient;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        final Context context = contextRef.get();
        // Returns before the try block, so the listener is not told about this ad unit.
        if (context == null) {
            Logger.error("Failed to send network request. Context reference is cleared");
            return;
        }

        // Set only when a retry is posted; it stops finally from notifying the listener, so the
        // callback comes once, at the final outcome.
        boolean delayed = false;

        try {
            final Request request = (Request) msg.obj;
            if (request == null) {
                return;
            }

            if (request.numFailures > 0) {
                Logger.debug(request.numFailures + " attempt to resend request");
            }

            request.execute(context, httpClient);

        } catch (ServerException ex) {
            Logger.error(ex.getMessage());

        } catch (IOException ex) {
            final Request request = (Request) msg.obj;
            Logger.error("Failed to send network request", ex);

            // Example: with numFailures 11 the wait is 2,048,000 ms and a retry is posted; with 12
            // it is 4,096,000 ms, above 3,600,000, so the request is dropped and the listener
            // notified.
            final long offsetMillis = RetryStrategy.getOffsetMillis(request.numFailures);
            Logger.debug("Next attempt will be in " + offsetMillis / 1000L + " seconds");

            if (RetryStrategy.isRecoverable(offsetMillis)) {
                delayed = true;

                request.numFailures++;

                final Message newMsg = obtainMessage(msg.arg1, request);
                sendMessageDelayed(newMsg, offsetMillis);
            }

        } finally {
            if (!delayed && listener != null) {
                listener.onComplete(msg.arg1);
            }
        }
    }

    /**
     * Set the listener to be notified when a request is completed
     *
     * @param listener the listener
     */
    public void setOnCompleteListener(@Nullable OnCompleteListener listener) {
        this.listener = listener;
    }

    public Message obtainMessage(int adUnitId, @NonNull Request request) {
        final Message msg = obtainMessage();
        msg.arg1 = adUnitId;
        msg.obj = request;

        return msg;
    }

    public interface OnCompleteListener {

        void onComplete(int adUnitId);
    }
}
