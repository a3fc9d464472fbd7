package com.meltatec.client.android.sdk.contract.events;

/**
 * Told by the library when the server has started a new session.
 */
public interface IEventListener {
    void onNewSessionStarted(String sessionID);
}
