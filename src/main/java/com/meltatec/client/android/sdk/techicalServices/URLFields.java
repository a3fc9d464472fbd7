/*
 * Holds a mutable pair of strings, a cid and a server URL; the constructor and both setters reject
 * null, so the getters never return null.
 */
package com.meltatec.client.android.sdk.techicalServices;

import kotlin.jvm.internal.Intrinsics;


public final class URLFields {
    private String cid;
    private String serverURL;

    public URLFields(String cid, String serverURL) {
        Intrinsics.checkNotNullParameter(cid, "");
        Intrinsics.checkNotNullParameter(serverURL, "");
        this.cid = cid;
        this.serverURL = serverURL;
    }

    public final String getCid() {
        return cid;
    }

    public final String getServerURL() {
        return serverURL;
    }

    /**
     * Replaces the value in place, so every holder of this object sees the new cid.
     */
    public final void setCid(String cid) {
        Intrinsics.checkNotNullParameter(cid, "");
        this.cid = cid;
    }

    public final void setServerURL(String serverURL) {
        Intrinsics.checkNotNullParameter(serverURL, "");
        this.serverURL = serverURL;
    }
}
