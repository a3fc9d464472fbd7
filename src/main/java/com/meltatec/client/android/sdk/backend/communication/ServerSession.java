package com.meltatec.client.android.sdk.backend.communication;

/**
 * The session the server gave; the sid is empty until the server's answer to a new session.
 */
public final class ServerSession {
    private final String sid;

    public ServerSession(String sid) {
        this.sid = sid;
    }

    public final String getSid() {
        return sid;
    }
}
