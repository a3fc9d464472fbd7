/*
 * Event payload holding one non-null Activity, set once at construction and exposed only through
 * getActivity.
 */
package com.meltatec.client.android.sdk.events;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public final class ActivityChangedEvent implements IEvent {
    @NotNull
    private final Activity activity;

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    public ActivityChangedEvent(@NotNull Activity activity) {
        super();

        this.activity = activity;
    }
}
