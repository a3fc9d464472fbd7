/*
 * Registers handlers with the event bus while keeping its own list of them, so unsubscribeAll can
 * detach every handler it registered in one call. subscribe adds to the list before the bus, and
 * unsubscribe reverses that order.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class EventsSubscriber {
    private final EventBusService eventBusService;
    /**
     * Duplicates are kept: subscribing the same handler twice adds two entries, while unsubscribe
     * removes only the first one, leaving the other for unsubscribeAll.
     */
    private final ArrayList<IEventHandler<?>> eventHandlers;

    public EventsSubscriber(@NotNull EventBusService eventBusService) {
        this.eventBusService = eventBusService;
        this.eventHandlers = new ArrayList<>();
    }

    public final void subscribe(@NotNull IEventHandler<?> eventHandler) {
        this.eventHandlers.add(eventHandler);
        this.eventBusService.subscribe(eventHandler);
    }

    public final void unsubscribe(@NotNull IEventHandler<?> eventHandler) {
        this.eventBusService.unsubscribe(eventHandler);
        this.eventHandlers.remove(eventHandler);
    }

    public final void unsubscribeAll() {
        Iterator<IEventHandler<?>> iterator = this.eventHandlers.iterator();

        while (iterator.hasNext()) {
            IEventHandler<?> eventHandler = iterator.next();
            EventBusService bus = this.eventBusService;
            bus.unsubscribe(eventHandler);
        }

        this.eventHandlers.clear();
    }
}
