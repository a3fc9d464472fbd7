/*
 * Marker event published when the last started activity stops, before ApplicationMinimizedEvent.
 */
package com.meltatec.client.android.sdk.events;

public final class ApplicationMinimizingEvent implements IEvent {
}
