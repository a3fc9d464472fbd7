/*
 * Holds collectors in a ConcurrentHashMap keyed by CollectorID; adding a collector whose ID is
 * already present replaces the earlier entry.
 */
package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.collection.collectors.Collector;
import com.meltatec.client.android.sdk.collection.exceptions.CollectorNotFoundException;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectorRepository {

    private final ConcurrentHashMap<CollectorID, Collector> collectors = new ConcurrentHashMap<>();

    public final void add(final Collector collector) {
        collectors.put(collector.getCollectorID(), collector);
    }

    /**
     * Throws CollectorNotFoundException instead of returning null when no collector is stored
     * under the ID.
     */
    public final Collector get(final CollectorID collectorID) throws CollectorNotFoundException {
        final Collector collector = collectors.get(collectorID);
        if (collector == null) {
            throw new CollectorNotFoundException("Collector " + collectorID + " not found");
        } else {
            return collector;
        }
    }

    /**
     * Returns the map's live values view, so later adds and removals show through it, and
     * iterating it while the map changes does not throw ConcurrentModificationException.
     */
    public final Collection<Collector> getAll() {
        final Collection<Collector> collection = collectors.values();
        return collection;
    }

    public final boolean has(final CollectorID collectorID) {
        return collectors.containsKey(collectorID);
    }

    /**
     * Removes by ID, so whatever collector is currently registered under that ID is dropped, even
     * if it is a different instance.
     */
    public final void remove(final Collector collector) {
        collectors.remove(collector.getCollectorID());
    }
}
