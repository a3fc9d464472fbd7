/*
 * Event holding one non-null lifecycle State, fixed at construction, for subscribers that follow
 * changes of the library state.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.core.lifecycle.State;

import org.jetbrains.annotations.NotNull;

public final class StateChangedEvent implements IEvent {
    @NotNull
    private final State state;

    @NotNull
    public final State getState() {
        return this.state;
    }

    public StateChangedEvent(@NotNull State state) {
        super();
        this.state = state;
    }
}
