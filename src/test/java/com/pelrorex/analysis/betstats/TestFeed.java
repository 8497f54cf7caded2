package com.pelrorex.analysis.betstats;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import feed.FeedServer;

/**
 * Starts the feed stand-in on the example data once, and waits for the app's background work.
 */
final class TestFeed {

    private static HttpServer server;

    private TestFeed() {
    }

    static synchronized void start() throws IOException {
        if (server == null) {
            server = FeedServer.start(new File(System.getProperty("feed.data", "stubs/feed/data")), 0);
        }
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get its data in time");
            }
            Thread.sleep(20);
        }
    }
}
