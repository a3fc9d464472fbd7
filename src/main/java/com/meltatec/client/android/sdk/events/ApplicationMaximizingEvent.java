/*
 * Marker event published when the first activity starts, before ApplicationMaximizedEvent.
 */
package com.meltatec.client.android.sdk.events;

public final class ApplicationMaximizingEvent implements IEvent {
}
