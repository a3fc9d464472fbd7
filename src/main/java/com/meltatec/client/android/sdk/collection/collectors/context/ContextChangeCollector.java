/*
 * Records context changes by listening on an event bus. start subscribes this collector, and each
 * ContextChangedEvent then reaches handle. handle passes the event's class name and context name
 * to reportContextChange, which adds the cached context ID and the current time and queues a
 * ContextChangeModel. stop unsubscribes, so events are recorded only between start and stop.
 */
package com.meltatec.client.android.sdk.collection.collectors.context;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.DataQueueService;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.context.ContextIDCache;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.core.logging.Log;
import com.meltatec.client.android.sdk.events.ContextChangedEvent;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ContextChangeCollector extends ContinuousCollector<ContextChangeModel> {
    private final ContextIDCache contextIDCache;
    private final Utils utils;
    private final EventBusService eventBusService;

    public ContextChangeCollector(DataQueueService dataQueueService, ContextIDCache contextIDCache, Utils utils, EventBusService eventBusService) {
        super(dataQueueService);
        this.contextIDCache = contextIDCache;
        this.utils = utils;
        this.eventBusService = eventBusService;
    }

    /**
     * Catches every Throwable, including failures from the ID cache or the queue, and only logs
     * it, so a failed report never reaches the event bus caller.
     */
    private final void reportContextChange(String className, String title) {
        try {
            addToQueue(new ContextChangeModel(this.contextIDCache.get(), className, title, this.utils.currentTimeMillis()));
        } catch (Throwable e) {
            Log.Companion.getLogger().error("error collecting context change feature", e);
        }
    }

    @Override
    public final String getFriendlyName() {
        return "contextChange";
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.ContextChange;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.isContextChange;
    }

    /**
     * A second start without a stop throws InvalidOperationException instead of subscribing twice.
     * The started flag is set only after subscribe returns, so a subscribe that fails leaves it
     * unset.
     */
    @Override
    public final void start() {
        if (isStarted()) {
            Log.Companion.getLogger().error("Context Change events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Context Change events collector is already started. Aborting the start operation.");
        }
        this.eventBusService.subscribe(this);
        setStarted(true);
    }

    /**
     * There is no started check here, so stop can be called on a collector that never started.
     */
    @Override
    public final void stop() {
        this.eventBusService.unsubscribe(this);
        setStarted(false);
    }

    /**
     * The subscription asks for main-thread delivery, so reportContextChange and its queueing run
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handle(ContextChangedEvent contextChangedEvent) {
        // The event's context name becomes the model's title.
        reportContextChange(contextChangedEvent.getClassName(), contextChangedEvent.getContextName());
    }
}
