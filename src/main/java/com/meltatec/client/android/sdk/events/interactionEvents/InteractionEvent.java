/*
 * Base for user interaction events: a subclass passes its InteractionType to the constructor, and
 * consumers read it back through getEventType to tell touch, text change and focus events apart.
 */
package com.meltatec.client.android.sdk.events.interactionEvents;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.events.IEvent;


public abstract class InteractionEvent implements IEvent {
    private final InteractionType eventType;

    public InteractionEvent(InteractionType eventType) {
        // A null type is rejected with an exception, so getEventType never returns null.
        Intrinsics.checkNotNullParameter(eventType, "");
        this.eventType = eventType;
    }

    public final InteractionType getEventType() {
        return eventType;
    }

    public static enum InteractionType {
        TouchEvent,
        TextChangeEvent,
        FocusEvent
    }
}
