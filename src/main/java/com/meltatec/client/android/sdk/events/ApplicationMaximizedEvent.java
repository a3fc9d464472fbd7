/*
 * Marker event published right after ApplicationMaximizingEvent when the first activity starts.
 */
package com.meltatec.client.android.sdk.events;

public final class ApplicationMaximizedEvent implements IEvent {
}
