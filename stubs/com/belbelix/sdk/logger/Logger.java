/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.logger;

/**
 * The SDK's log: to android.util.Log, from level INFO on unless the tag's level is set lower.
 */
public final class Logger {

    private static final LoggingChannel channel = new DeviceLoggingChannel();

    private Logger() {
    }

    public static void verbose(String message, String... errors) {
        channel.verbose(message, errors);
    }

    public static void debug(String message, String... errors) {
        channel.debug(message, errors);
    }

    public static void info(String message, String... errors) {
        channel.info(message, errors);
    }

    public static void warn(String message, String... errors) {
        channel.warn(message, errors);
    }

    public static void error(String message, String... errors) {
        channel.error(message, null, errors);
    }

    public static void error(String message, Throwable throwable, String... errors) {
        channel.error(message, throwable, errors);
    }
}
