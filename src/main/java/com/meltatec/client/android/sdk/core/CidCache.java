package com.meltatec.client.android.sdk.core;

/**
 * The customer id taken from the server address given at start.
 */
public final class CidCache {
    private volatile String cid = "";

    public final String get() {
        return cid;
    }

    public final void set(String cid) {
        this.cid = cid;
    }
}
