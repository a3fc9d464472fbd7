/*
 * Holds the identity values that outgoing messages read, from the callers' threads and from the
 * send thread. Each changing value is volatile, and the request number comes from an atomic
 * counter.
 */
package com.meltatec.client.android.sdk.backend.communication;

import java.util.concurrent.atomic.AtomicLong;

/**
 * What every message carries about the session: device id (muid), context, customer session id,
 * server session and the running request number.
 */
public final class ClientSessionState {
    /**
     * The first call returns 0, then 1, and so on. The counter is atomic, so concurrent callers
     * never get the same number.
     */
    private final AtomicLong requestID = new AtomicLong();
    private final String muid;
    private volatile String contextName;
    private volatile String csid;
    /**
     * Starts with an empty sid, so the getter returns a session object before any server answer
     * has arrived.
     */
    private volatile ServerSession serverSession = new ServerSession("");

    public ClientSessionState(String muid, String contextName, String csid) {
        this.muid = muid;
        this.contextName = contextName;
        this.csid = csid;
    }

    public final long getAndIncrementRequestID() {
        return requestID.getAndIncrement();
    }

    public final String getMuid() {
        return muid;
    }

    public final String getContextName() {
        return contextName;
    }

    public final void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public final String getCsid() {
        return csid;
    }

    public final void setCsid(String csid) {
        this.csid = csid;
    }

    public final ServerSession getServerSession() {
        return serverSession;
    }

    public final void setServerSession(ServerSession serverSession) {
        this.serverSession = serverSession;
    }
}
