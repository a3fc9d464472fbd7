/*
 * Immutable event that carries the identifier of a newly started backend session, for dispatch on
 * the event bus as an IEvent.
 */
package com.meltatec.client.android.sdk.backend.events;

import com.meltatec.client.android.sdk.events.IEvent;

public final class BackendNewSessionStartedEvent implements IEvent {

    private final String sessionID;

    public BackendNewSessionStartedEvent(final String sessionID) {
        this.sessionID = sessionID;
    }

    public final String getSessionID() {
        return sessionID;
    }
}
