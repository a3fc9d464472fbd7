/*
 * Records application foreground and background transitions as queued events. Once start
 * subscribes this collector to the event bus, maximized events map to FOREGROUND and minimizing
 * events map to BACKGROUND. Each event builds an ApplicationEventModel stamped with the cached
 * context ID, a new global event ID and the current time, then queues it for a later collect. Stop
 * unsubscribes and clears the started flag.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.DataQueueService;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.context.ContextIDCache;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.core.logging.Log;
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ApplicationEventsCollector extends ContinuousCollector<ApplicationEventModel> {
    private final ContextIDCache contextIDCache;
    private final EventBusService eventBusService;
    private final Utils utils;

    public ApplicationEventsCollector(EventBusService eventBusService, ContextIDCache contextIDCache, Utils utils, DataQueueService dataQueueService) {
        super(dataQueueService);
        Intrinsics.checkNotNullParameter(eventBusService, "");
        Intrinsics.checkNotNullParameter(contextIDCache, "");
        Intrinsics.checkNotNullParameter(utils, "");
        Intrinsics.checkNotNullParameter(dataQueueService, "");
        this.eventBusService = eventBusService;
        this.contextIDCache = contextIDCache;
        this.utils = utils;
    }

    /**
     * Failures from the clock, the context lookup or the queue are logged and swallowed, so
     * nothing is thrown back into the event bus delivery.
     */
    private final void onApplicationEvent(ApplicationLocation applicationLocation) {
        try {
            long currentTimeMillis = this.utils.currentTimeMillis();
            // The counter is shared with every collector, so two application events in a row can
            // have IDs that are not consecutive.
            long currentEventId = getCurrentEventId();
            addToQueue(new ApplicationEventModel(this.contextIDCache.get(), currentEventId, currentTimeMillis, applicationLocation));
        } catch (Throwable e) {
            Log.Companion.getLogger().error("An error has occurred while collecting application events", e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handle(ApplicationMaximizedEvent applicationMaximizedEvent) {
        onApplicationEvent(ApplicationLocation.FOREGROUND);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handle(ApplicationMinimizingEvent applicationMinimizingEvent) {
        onApplicationEvent(ApplicationLocation.BACKGROUND);
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.ApplicationEvents;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.isApplicationEvents;
    }

    @Override
    public final String getFriendlyName() {
        return "applicationEvents";
    }

    /**
     * Throws InvalidOperationException rather than subscribing a second time; callers that need a
     * start that tolerates repeats use startIfNotStarted or restart.
     */
    @Override
    public final void start() {
        if (isStarted()) {
            String message = "Application events collector is already started. Aborting the start operation.";
            Log.Companion.getLogger().error(message);
            throw new InvalidOperationException(message);
        }
        this.eventBusService.subscribe(this);
        setStarted(true);
    }

    /**
     * Runs whether or not the collector was started and always leaves the flag false.
     */
    @Override
    public final void stop() {
        this.eventBusService.unsubscribe(this);
        setStarted(false);
    }
}
