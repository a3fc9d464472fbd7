package com.meltatec.client.android.sdk.events;

/**
 * Subscribed through EventsSubscriber; the implementation annotates handle with @Subscribe.
 */
public interface IEventHandler<T extends IEvent> {
    void handle(T event);
}
