/*
 * Receives the server session id when a new session starts.
 */
package com.meltatec.client.android.sdk.backend;

public interface INewSessionStartedEventListener {
    void onNewSessionStarted(String sessionId);
}
