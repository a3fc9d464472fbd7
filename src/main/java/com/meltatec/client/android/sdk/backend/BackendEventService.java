/*
 * Keeps listeners for new-session events and calls each one, in the order added, with the session
 * id passed to publishNewSessionStarted.
 */
package com.meltatec.client.android.sdk.backend;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendEventService {
    private final CopyOnWriteArrayList<INewSessionStartedEventListener> listeners = new CopyOnWriteArrayList<>();

    public final void addEventListener(INewSessionStartedEventListener listener) {
        listeners.add(listener);
    }

    public final void publishNewSessionStarted(String sessionId) {
        // The copy-on-write list iterates over a snapshot, so a listener added while this loop
        // runs is first called on the next publish.
        for (INewSessionStartedEventListener listener : listeners) {
            listener.onNewSessionStarted(sessionId);
        }
    }
}
