/*
 * Batches log events and sends them on a background scheduler after a fixed delay. scheduleEvent
 * queues an event and, when no send is pending, schedules a LogSendRunnable sendIntervalMillis
 * later. That runnable drains the queue in batches through LogEventsSender and schedules another
 * send if events remain. Both reschedule points lock the service instance, so a new send is
 * scheduled only when none is pending. The Builder starts fresh or, through newBuilder, carries
 * over a queue builder, the executor and the pending future.
 */
package com.belbelix.sdk.logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.belbelix.sdk.network.http.HttpClient;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class LogEventsService {

    @NonNull
    private final LogEventsSender sender;
    @NonNull
    private final LogEventQueue queue;
    @NonNull
    private final ScheduledExecutorService executorService;
    /**
     * Handle of the pending or running send; null when none was given or the last run left the
     * queue empty.
     */
    @Nullable
    private ScheduledFuture scheduledFuture;
    /**
     * Delay between scheduling a send and that send running.
     */
    private final long sendIntervalMillis;

    @VisibleForTesting
    LogEventsService(@NonNull LogEventsSender sender,
                     @NonNull LogEventQueue queue,
                     @NonNull ScheduledExecutorService executorService,
                     @Nullable ScheduledFuture scheduledFuture,
                     long sendIntervalMillis) {
        this.queue = queue;
        this.sender = sender;
        this.executorService = executorService;
        this.scheduledFuture = scheduledFuture;
        this.sendIntervalMillis = sendIntervalMillis;
    }

    /**
     * Synchronized with the runnable's rescheduling so the check-and-schedule below cannot race
     * it.
     */
    synchronized void scheduleEvent(@NonNull LogEvent event) {
        // add event to the queue
        queue.addEvent(event);

        // schedule a send if needed
        if (scheduledFuture == null || scheduledFuture.isDone()) {
            // A done future needs a fresh task; while one is pending, the event just waits in the
            // queue for it.
            scheduledFuture = executorService.schedule(new LogSendRunnable(),
                    sendIntervalMillis, TimeUnit.MILLISECONDS);
        }
    }

    @NonNull
    LogEventsService.Builder newBuilder() {
        return new Builder(this);
    }

    static class Builder {
        @Nullable
        private String endpoint;
        @Nullable
        private Integer sendBatchSize;
        @Nullable
        private Long sendIntervalMillis;
        @Nullable
        private LogEventQueue.Builder logEventQueue;
        @Nullable
        private ScheduledExecutorService executor;
        @Nullable
        private ScheduledFuture scheduledFuture;

        Builder() {
        }

        /**
         * Copies the queue builder, executor and pending future only; endpoint, batch size and
         * interval must be set again before build.
         */
        Builder(@NonNull LogEventsService logEventsService) {
            logEventQueue = logEventsService.queue.newBuilder();
            executor = logEventsService.executorService;
            scheduledFuture = logEventsService.scheduledFuture;
        }

        @NonNull
        LogEventsService.Builder setEndpoint(@Nullable String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        @NonNull
        LogEventsService.Builder setSendBatchSize(@Nullable Integer sendBatchSize) {
            this.sendBatchSize = sendBatchSize;
            return this;
        }

        @NonNull
        LogEventsService.Builder setSendIntervalMillis(@Nullable Long sendIntervalMillis) {
            this.sendIntervalMillis = sendIntervalMillis;
            return this;
        }

        @NonNull
        LogEventsService build(){
            // All three are required, even for a builder derived from an existing service.
            if (TextUtils.isEmpty(endpoint) || sendBatchSize == null || sendIntervalMillis == null) {
                throw new IllegalArgumentException("endpoint, batchSize and sendInterval should be set!");
            }

            final LogEventsSender sender = new LogEventsSender(new HttpClient(),endpoint);
            // The batch size is applied to the carried-over queue builder or to a new one.
            logEventQueue = (logEventQueue == null ? new LogEventQueue.Builder() : logEventQueue)
                    .setSendBatchSize(sendBatchSize);
            // A new single-thread scheduler is made only when none was carried over, so rebuilt
            // services reuse the same thread.
            executor = executor == null ? Executors.newSingleThreadScheduledExecutor() : executor;
            return new LogEventsService(sender, logEventQueue.build(), executor, scheduledFuture, sendIntervalMillis);
        }
    }


    class LogSendRunnable implements Runnable {
        @Override
        public void run() {
            // Sends at least once, then repeats while hasBatchEvents is true; anything left waits
            // for the next scheduled run.
            do {
                sender.send(queue.getEventsToSend());
            } while (queue.hasBatchEvents());
            // Events that came while this task ran found it pending and scheduled nothing, so
            // the task schedules the next send for them.
            synchronized (LogEventsService.this) {
                scheduledFuture = queue.hasEvents() ? executorService.schedule(new LogSendRunnable(),
                        sendIntervalMillis, TimeUnit.MILLISECONDS) : null;
            }
        }
    }
}
