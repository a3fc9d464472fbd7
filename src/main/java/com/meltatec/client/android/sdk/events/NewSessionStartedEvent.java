/*
 * Event carrying the session ID of a newly started backend session; SessionService publishes it
 * from its backend listener.
 */
package com.meltatec.client.android.sdk.events;

import org.jetbrains.annotations.NotNull;

public final class NewSessionStartedEvent implements IEvent {
    @NotNull
    private final String sessionID;

    @NotNull
    public final String getSessionID() {
        return this.sessionID;
    }

    public NewSessionStartedEvent(@NotNull String sessionID) {
        super();
        this.sessionID = sessionID;
    }
}
