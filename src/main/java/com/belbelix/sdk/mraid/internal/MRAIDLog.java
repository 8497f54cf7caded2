/*
 * Routes MRAID log messages, each prefixed with "[MRAID]", to a pluggable Logger. By default that
 * Logger forwards them by reflection to static methods of com.belbelix.sdk.logger.Logger, and it
 * falls back to android.util.Log when that call fails. Verbose, debug and info output is gated by
 * the static debug flag or by Log.isLoggable for the "MRAID" tag, while warn and error are always
 * forwarded. A Logger installed through setLogger replaces the default for all later calls, and
 * this state lives in static fields shared by the whole process.
 */
package com.belbelix.sdk.mraid.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.belbelix.sdk.mraid.utils.Reflection;
import com.belbelix.sdk.mraid.utils.ReflectionMethodBuilderFactory;

public final class MRAIDLog {

    /**
     * Default logger, used until setLogger is called. Each level calls, by reflection, the static
     * method of the same name on com.belbelix.sdk.logger.Logger.
     */
    @NonNull
    private static final Logger LOGGER = new Logger() {
        @Override
        public void verbose(@NonNull String message) {
            callCoreLogger("verbose", message);
        }

        @Override
        public void debug(@NonNull String message) {
            callCoreLogger("debug", message);
        }

        @Override
        public void info(@NonNull String message) {
            callCoreLogger("info", message);
        }

        @Override
        public void warn(@NonNull String message) {
            callCoreLogger("warn", message);
        }

        @Override
        public void error(@NonNull String message) {
            callCoreLogger("error", message);
        }

        @Override
        public void error(@NonNull String message, @Nullable Throwable throwable) {
            callCoreLogger("error", message, throwable);
        }
    };

    @NonNull
    private static final String TAG = "MRAID";

    /**
     * When true, verbose, debug and info messages pass whatever the platform's loggable setting
     * is, and getLevel reports VERBOSE.
     */
    private static boolean debug;

    @Nullable
    private static Logger logger;

    private MRAIDLog() {
    }

    /**
     * Any exception, including a missing logger class or a failure in the reflective call, is
     * caught and written to android.util.Log at error level, so logging never throws to the
     * caller.
     */
    private static void callCoreLogger(@NonNull String loggerMethodName, @NonNull String message) {
        try {
            createCoreLoggerCall(loggerMethodName, message).execute();
        } catch (Exception ignored) {
            Log.e(TAG, "Failed to log", ignored);
        }
    }

    /**
     * Same as the two-argument form but appends the Throwable, which may be null, as a third
     * parameter.
     */
    private static void callCoreLogger(@NonNull String loggerMethodName,
                                       @NonNull String message,
                                       @Nullable Throwable throwable) {
        try {
            createCoreLoggerCall(loggerMethodName, message)
                    .addParam(Throwable.class, throwable)
                    .execute();
        } catch (Exception ignored) {
            Log.e(TAG, "Failed to log", ignored);
        }
    }

    /**
     * Builds a static call with parameters (String message, String[] null); the
     * ClassNotFoundException from Class.forName is caught by both callers.
     */
    @NonNull
    private static Reflection.MethodBuilder createCoreLoggerCall(@NonNull String loggerMethodName,
                                                                 @NonNull String message)
            throws ClassNotFoundException {
        return ReflectionMethodBuilderFactory
                .create(null, loggerMethodName)
                .setStatic(Class.forName("com.belbelix.sdk.logger.Logger"))
                .addParam(String.class, message)
                .addParam(String[].class, null);
    }

    @NonNull
    private static Logger getLogger() {
        return logger == null ? LOGGER : logger;
    }

    public static void setLogger(@NonNull Logger logger) {
        MRAIDLog.logger = logger;
    }

    /**
     * Checks from most to least verbose and returns the first enabled level, so with DEBUG
     * loggable but not VERBOSE the result is Log.DEBUG (3); returns -1 when even ERROR is not
     * loggable.
     */
    public static int getLevel() {
        if (debug || Log.isLoggable(TAG, Log.VERBOSE)) {
            return Log.VERBOSE;
        } else if (Log.isLoggable(TAG, Log.DEBUG)) {
            return Log.DEBUG;
        } else if (Log.isLoggable(TAG, Log.INFO)) {
            return Log.INFO;
        } else if (Log.isLoggable(TAG, Log.WARN)) {
            return Log.WARN;
        } else if (Log.isLoggable(TAG, Log.ERROR)) {
            return Log.ERROR;
        }
        return -1;
    }

    /**
     * The caller's tag becomes part of the message, so v("Ad", "shown") is logged as "[MRAID] [Ad]
     * shown".
     */
    public static void v(@NonNull String tag, @NonNull String msg) {
        v("[" + tag + "] " + msg);
    }

    public static void v(@NonNull String msg) {
        if (debug || Log.isLoggable(TAG, Log.VERBOSE)) {
            getLogger().verbose("[" + TAG + "] " + msg);
        }
    }

    public static void d(@NonNull String tag, @NonNull String msg) {
        d("[" + tag + "] " + msg);
    }

    public static void d(@NonNull String msg) {
        if (debug || Log.isLoggable(TAG, Log.DEBUG)) {
            getLogger().debug("[" + TAG + "] " + msg);
        }
    }

    public static void i(@NonNull String tag, @NonNull String msg) {
        i("[" + tag + "] " + msg);
    }

    public static void i(@NonNull String msg) {
        if (debug || Log.isLoggable(TAG, Log.INFO)) {
            getLogger().info("[" + TAG + "] " + msg);
        }
    }

    public static void w(@NonNull String tag, @NonNull String msg) {
        w("[" + tag + "] " + msg);
    }

    /**
     * Unlike v, d and i, warnings are not gated by the debug flag or isLoggable.
     */
    public static void w(@NonNull String msg) {
        getLogger().warn("[" + TAG + "] " + msg);
    }

    public static void e(@NonNull String tag, @NonNull String msg) {
        e("[" + tag + "] " + msg);
    }

    /**
     * Errors are forwarded unconditionally, like warnings.
     */
    public static void e(@NonNull String msg) {
        getLogger().error("[" + TAG + "] " + msg);
    }

    public static void e(@NonNull String msg, @Nullable Throwable throwable) {
        getLogger().error("[" + TAG + "] " + msg, throwable);
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static void setDebugMode(boolean debug) {
        MRAIDLog.debug = debug;
    }

    /**
     * Sink for formatted output; every message it receives is already prefixed with "[MRAID]".
     */
    public interface Logger {

        void verbose(@NonNull String msg);

        void debug(@NonNull String msg);

        void info(@NonNull String msg);

        void warn(@NonNull String msg);

        void error(@NonNull String msg);

        void error(@NonNull String msg, @Nullable Throwable throwable);

    }
}
