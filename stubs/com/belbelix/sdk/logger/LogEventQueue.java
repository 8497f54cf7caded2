/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Log events waiting to be sent, handed out in batches.
 */
class LogEventQueue {

    private final LinkedList<LogEvent> events;
    private final int sendBatchSize;

    private LogEventQueue(LinkedList<LogEvent> events, int sendBatchSize) {
        this.events = events;
        this.sendBatchSize = sendBatchSize;
    }

    synchronized void addEvent(LogEvent event) {
        events.add(event);
    }

    synchronized List<LogEvent> getEventsToSend() {
        List<LogEvent> batch = new ArrayList<>();
        while (!events.isEmpty() && batch.size() < sendBatchSize) {
            batch.add(events.removeFirst());
        }
        return batch;
    }

    synchronized boolean hasEvents() {
        return !events.isEmpty();
    }

    synchronized boolean hasBatchEvents() {
        return events.size() >= sendBatchSize;
    }

    Builder newBuilder() {
        Builder builder = new Builder();
        builder.events = events;
        builder.sendBatchSize = sendBatchSize;
        return builder;
    }

    static class Builder {

        private LinkedList<LogEvent> events = new LinkedList<>();
        private int sendBatchSize = 1;

        Builder setSendBatchSize(Integer sendBatchSize) {
            this.sendBatchSize = sendBatchSize;
            return this;
        }

        LogEventQueue build() {
            return new LogEventQueue(events, sendBatchSize);
        }
    }
}
