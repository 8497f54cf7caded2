package com.belbelix.sdk.network;

/**
 * Exponential backoff that starts at 1 s, doubles per failure and gives up past one hour.
 */
final class RetryStrategy {

    /**
     * The max time offset for which a retry is still made
     */
    private static final long MAXIMUM_MILLIS = 60 * 60 * 1000;

    /**
     * Using as a start value of the geometric progression
     */
    private static final long INITIAL_MILLIS = 1000;

    /**
     * Calculate time offset for next network call from current time
     *
     * @param numFailures attempt number
     * @return time offset in milliseconds
     */
    static long getOffsetMillis(int numFailures) {
        // 0 failures gives 1000 ms and 11 gives 2048000 ms. 12 gives 4096000 ms, which is past the
        // hour, so at most 12 retries follow the first attempt.
        return (long) (INITIAL_MILLIS * Math.pow(2, numFailures));
    }

    /**
     * Ensure whether it is worthy to proceed to next retry or not
     *
     * @param timeOffset the given time offset in milliseconds
     * @return true if it worthy to attempt again to make a network call
     */
    static boolean isRecoverable(long timeOffset) {
        // The bound is inclusive.
        return timeOffset <= MAXIMUM_MILLIS;
    }
}
