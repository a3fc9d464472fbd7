package com.meltatec.client.android.sdk.events;

/**
 * Marks the events published on the library's event bus.
 */
public interface IEvent {
}
