/*
 * Marker event published right after ApplicationMinimizingEvent when the last activity stops.
 */
package com.meltatec.client.android.sdk.events;

public final class ApplicationMinimizedEvent implements IEvent {
}
