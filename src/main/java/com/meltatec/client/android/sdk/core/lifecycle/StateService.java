/*
 * Holds the library's state and publishes a StateChangedEvent for each change. pause is accepted
 * only from STARTED and resume only from PAUSED; any other state throws InvalidOperationException.
 * Each one changes the collection first and then sets and publishes the new state.
 */
package com.meltatec.client.android.sdk.core.lifecycle;

import com.meltatec.client.android.sdk.collection.CollectionOrchestrator;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.events.StateChangedEvent;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

/**
 * Keeps the library's state; pausing stops the collection and resuming starts it again.
 */
public final class StateService {
    private final CollectionOrchestrator collectionOrchestrator;
    private final EventBusService eventBusService;
    /**
     * Volatile so a state written on one thread is seen on others; starting at STOPPED means pause
     * or resume throw until STARTED is set.
     */
    private volatile State state = State.STOPPED;

    public StateService(CollectionOrchestrator collectionOrchestrator, EventBusService eventBusService) {
        this.collectionOrchestrator = collectionOrchestrator;
        this.eventBusService = eventBusService;
    }

    public final State getState() {
        return state;
    }

    /**
     * Applies no transition check and publishes even when the state is unchanged.
     */
    public final void setState(State state) {
        this.state = state;
        eventBusService.publish(new StateChangedEvent(state));
    }

    public final void pause() {
        if (state != State.STARTED) {
            throw new InvalidOperationException("Unable to pause the library in state " + state);
        }
        collectionOrchestrator.pause();
        setState(State.PAUSED);
    }

    public final void resume() {
        if (state != State.PAUSED) {
            throw new InvalidOperationException("Unable to resume the library in state " + state);
        }
        collectionOrchestrator.resume();
        setState(State.STARTED);
    }
}
