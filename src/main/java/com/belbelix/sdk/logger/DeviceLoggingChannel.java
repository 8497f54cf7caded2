/*
 * Writes SDK log messages to Android logcat under a single tag. Each method logs when the
 * inherited logLevel is at or below the message's level, or when logcat allows that level for the
 * tag, so either switch enables output. debug splits messages of 4000 characters or more into
 * numbered parts.
 */
package com.belbelix.sdk.logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

class DeviceLoggingChannel extends LoggingChannel {

    @NonNull
    private static final String TAG = "Belbelix_SDK";

    @Override
    void verbose(@NonNull String message, @Nullable String... errors) {
        // Level ordinals rise from PRIVATE to ERROR, so a logLevel of DEBUG passes DEBUG and above
        // but not VERBOSE.
        if (logLevel.ordinal() <= Level.VERBOSE.ordinal() || Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    @Override
    void debug(@NonNull String message, @Nullable String... errors) {
        if (logLevel.ordinal() <= Level.DEBUG.ordinal() || Log.isLoggable(TAG, Log.DEBUG)) {
            final int chunkSize = 4000; // long messages are logged in parts of this size
            final int messageLength = message.length();
            // Integer division: a 9500-character message gives chunkCount 2, logged as parts 0, 1
            // and 2 covering 0-4000, 4000-8000 and 8000-9500.
            final int chunkCount = messageLength / chunkSize;
            if (chunkCount > 0) {
                // A header carrying the full length comes before the parts.
                Log.d(TAG, "Chunk message follow : " + message.length());
                // Runs chunkCount + 1 times to cover the remainder; at an exact multiple such as
                // 8000, the last part is empty.
                for (int i = 0; i <= chunkCount; i++) {
                    final int maxEvaluation = ((i + 1) * chunkSize);
                    // Clamps the end of the last part to the message length.
                    final int max = maxEvaluation >= messageLength ? messageLength : maxEvaluation;
                    Log.d(TAG, "Part_" + i + "_" + chunkCount + ": " + message.substring(i * chunkSize, max));
                }
            } else {
                Log.d(TAG, message);
            }
        }
    }

    @Override
    void info(@NonNull String message, @Nullable String... errors) {
        if (logLevel.ordinal() <= Level.INFO.ordinal() || Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    @Override
    void warn(@NonNull String message, @Nullable String... errors) {
        if (logLevel.ordinal() <= Level.WARN.ordinal() || Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    @Override
    void error(@NonNull String message, @Nullable Throwable throwable, @Nullable String... errors) {
        if (logLevel.ordinal() <= Level.ERROR.ordinal() || Log.isLoggable(TAG, Log.ERROR)) {
            // Only error passes a throwable on, so its stack trace reaches logcat.
            Log.e(TAG, message, throwable);
        }
    }
}
