package com.meltatec.client.android.sdk.core.session;

/**
 * The customer session id last set by the app; null until then.
 */
public final class CsidCache {
    private volatile String csid;

    public final String get() {
        return csid;
    }

    public final void set(String csid) {
        this.csid = csid;
    }
}
