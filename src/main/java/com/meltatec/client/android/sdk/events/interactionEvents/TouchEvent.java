/*
 * Wraps an Android MotionEvent as an interaction event tagged TouchEvent; a null motion event is
 * rejected, so getEvent returns the wrapped object.
 */
package com.meltatec.client.android.sdk.events.interactionEvents;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;


public final class TouchEvent extends InteractionEvent {
    private final MotionEvent event;

    public TouchEvent(MotionEvent event) {
        super(InteractionType.TouchEvent);
        Intrinsics.checkNotNullParameter(event, "");
        this.event = event;
    }

    public final MotionEvent getEvent() {
        return this.event;
    }
}
