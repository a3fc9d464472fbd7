/*
 * Maps each collector id to its own queue, created the first time that id is asked for.
 */
package com.meltatec.client.android.sdk.collection;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One queue per collector, made when first asked for.
 */
public final class DataQueueService {
    private final ConcurrentHashMap<CollectorID, DataQueue> queues = new ConcurrentHashMap<>();

    public final DataQueue get(CollectorID collectorID) {
        DataQueue queue = queues.get(collectorID);
        if (queue == null) {
            // putIfAbsent and then a fresh get make two racing callers end with the same queue;
            // the loser's new queue is discarded.
            queues.putIfAbsent(collectorID, new DataQueue());
            queue = queues.get(collectorID);
        }
        return queue;
    }
}
