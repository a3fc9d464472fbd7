/*
 * Every method locks the queue, so adds and takes never interleave: enqueue and enqueueMany
 * append, and dequeueAll hands back what was held.
 */
package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Items waiting to be sent; collectors add from any thread, the harvester takes them all.
 */
public final class DataQueue {
    private final ArrayList<CollectionItem> items = new ArrayList<>();

    public final synchronized void enqueue(CollectionItem item) {
        items.add(item);
    }

    public final synchronized void enqueueMany(Collection<? extends CollectionItem> collection) {
        items.addAll(collection);
    }

    public final synchronized Collection<CollectionItem> dequeueAll() {
        // Copy and clear happen under one lock, so an item added meanwhile lands in the next batch
        // rather than being lost; an empty queue yields an empty list.
        ArrayList<CollectionItem> taken = new ArrayList<>(items);
        items.clear();
        return taken;
    }

    public final synchronized boolean isEmpty() {
        return items.isEmpty();
    }
}
