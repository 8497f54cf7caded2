/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.logger;

/**
 * Where log messages go, and from which level on.
 */
abstract class LoggingChannel {

    Level logLevel = Level.INFO;

    abstract void verbose(String message, String... errors);

    abstract void debug(String message, String... errors);

    abstract void info(String message, String... errors);

    abstract void warn(String message, String... errors);

    abstract void error(String message, Throwable throwable, String... errors);
}
