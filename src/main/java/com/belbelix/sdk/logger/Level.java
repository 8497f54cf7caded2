package com.belbelix.sdk.logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Log levels
 */
public enum Level {

    /**
     * PRIVATE has the lowest ordinal, so with logLevel PRIVATE every ordinal check passes.
     * Channels compare ordinals, so the order of constants matters.
     */
    PRIVATE,

    /**
     * Verbose level
     */
    VERBOSE,

    /**
     * Debug level
     */
    DEBUG,

    /**
     * Info level
     */
    INFO,

    /**
     * Warning level
     */
    WARN,

    /**
     * Error level
     */
    ERROR;

    /**
     * Parse level by String
     *
     * @param value level name
     * @return the Enum representation or null if not exists
     */
    @Nullable
    public static Level parse(@NonNull String value) {
        // Matching ignores case; an empty or unknown value returns null.
        if (!TextUtils.isEmpty(value)) {
            for (Level level : Level.values()) {
                if (level.name().equalsIgnoreCase(value)) {
                    return level;
                }
            }
        }
        return null;
    }
}
