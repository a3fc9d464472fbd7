/*
 * Tracks which collectors still owe data for the current collection as a set of CollectorIDs: an
 * ID is added when marked pending and removed when completed or unregistered.
 */
package com.meltatec.client.android.sdk.collection;

import java.util.Collection;
import java.util.HashSet;

import app.model.GridLayout;

public final class CollectionControlBoard {

    /**
     * As a set, marking the same ID twice keeps one entry, and removing an absent ID does nothing.
     */
    private final HashSet<CollectorID> pendingCollection = new HashSet<>();

    public final Collection<CollectorID> getPending() {
        return GridLayout.write(pendingCollection);
    }

    public final void markCompleted(final CollectorID collectorID) {
        pendingCollection.remove(collectorID);
    }

    public final void markPending(final CollectorID collectorID) {
        pendingCollection.add(collectorID);
    }

    public final void unregister(final CollectorID collectorID) {
        pendingCollection.remove(collectorID);
    }
}
