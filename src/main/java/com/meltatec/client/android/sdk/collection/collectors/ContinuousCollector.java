/*
 * Base for collectors that gather items over time into a queue, looked up by collector ID, which
 * collect drains later. Subclasses implement start and stop and record their state with
 * setStarted. startIfNotStarted and restart order these calls.
 */
package com.meltatec.client.android.sdk.collection.collectors;

import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.DataQueue;
import com.meltatec.client.android.sdk.collection.DataQueueService;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuousCollector<TModel extends CollectionItem> extends Collector {
    private final DataQueueService dataQueueService;
    private boolean isStarted;

    public ContinuousCollector(DataQueueService dataQueueService) {
        Intrinsics.checkNotNullParameter(dataQueueService, "");
        this.dataQueueService = dataQueueService;
    }

    /**
     * Resolves the queue through the service on every access instead of holding a reference.
     */
    private final DataQueue getDataQueue() {
        return this.dataQueueService.get(getCollectorID());
    }

    @Override
    public abstract ConfigKeys getConfigKey();

    /**
     * Returns null, not an empty collection, when the queue is empty; otherwise it drains every
     * queued item in one call.
     */
    @Override
    public Collection<CollectionItem> collect() {
        if (!getDataQueue().isEmpty()) {
            return getDataQueue().dequeueAll();
        }
        return null;
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public final void addToQueue(TModel item) {
        Intrinsics.checkNotNullParameter(item, "");
        getDataQueue().enqueue(item);
    }

    public final void addToQueue(Collection<? extends TModel> collection) {
        Intrinsics.checkNotNullParameter(collection, "");
        getDataQueue().enqueueMany(collection);
    }

    public abstract void start();

    public abstract void stop();

    /**
     * Depends on the subclass's start to set the started flag; if start never sets it, this guard
     * never skips.
     */
    public final void startIfNotStarted() {
        if (this.isStarted) {
            return;
        }
        start();
    }

    /**
     * Stop runs first so that a subclass start that rejects an already-started collector sees the
     * flag cleared.
     */
    public final void restart() {
        stop();
        start();
    }
}
