/*
 * A one-shot timer on an Android Handler: start posts this runnable when the delay is positive,
 * stop cancels it, and run reports the timeout to the listener only once. Each start resets the
 * notified flag, which blocks a repeat report until then.
 */
package com.belbelix.sdk.base;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

class TimeoutController implements Runnable {

    interface Listener {
        void onTimeout();
    }

    @NonNull private final Handler handler;
    @NonNull private final Listener listener;

    @VisibleForTesting boolean notified;

    TimeoutController(@NonNull final Handler handler, @NonNull final Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        // remove callback for other timeouts cases
        handler.removeCallbacks(this);

        if (!notified) {
            notified = true;
            listener.onTimeout();
        }
    }

    void start(final long delayMillis) {
        if (delayMillis > 0) {
            this.notified = false;
            handler.postDelayed(this, delayMillis);
        }
    }

    void stop() {
        handler.removeCallbacks(this);
    }
}
