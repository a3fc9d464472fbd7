/*
 * Wraps the backend's session handling: it reads the current session ID, starts new sessions with
 * an optional CSID, and relays backend session-start notifications onto the event bus as
 * NewSessionStartedEvent. The listener is added once in the constructor, and nothing in this class
 * removes it.
 */
package com.meltatec.client.android.sdk.core.session;

import com.meltatec.client.android.sdk.backend.BackendService;
import com.meltatec.client.android.sdk.backend.INewSessionStartedEventListener;
import com.meltatec.client.android.sdk.core.logging.Log;
import com.meltatec.client.android.sdk.events.NewSessionStartedEvent;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionService {
    private final BackendService backendService;

    public SessionService(@NotNull BackendService backendService, @NotNull EventBusService eventBusService) {
        this.backendService = backendService;
        // Every session ID the backend reports through this listener is republished unchanged, so
        // bus subscribers learn of new sessions without holding a reference to BackendService.
        backendService.addEventListener((INewSessionStartedEventListener) (new INewSessionStartedEventListener() {
            @Override
            public final void onNewSessionStarted(@NotNull String sessionId) {
                eventBusService.publish(new NewSessionStartedEvent(sessionId));
            }
        }));
    }

    @NotNull
    public final String getSessionID() {
        String sessionId = null;
        // Locking on this serialises concurrent getSessionID calls on the same service, but
        // startNewSession takes no lock, so a read can still overlap a session start.
        synchronized(this) {
            String backendSessionId = this.backendService.getSessionID();
            sessionId = backendSessionId;
        }

        return sessionId;
    }

    public final void startNewSession(@Nullable String csid) {
        Log.Companion.getLogger().debug("starting a new session. CSID = " + (csid != null ? csid : "null"));
        this.backendService.startNewSession(csid);
    }
}
