package com.meltatec.client.android.sdk.techicalServices;

import app.model.Magnifier;

/**
 * Mutable holder for the cid and server URL. The setters replace the values in place, so everyone
 * holding a shared instance sees the change.
 */
public final class URLFields {
    private String cid;
    private String serverURL;

    public URLFields(String cid, String serverURL) {
        Magnifier.write(cid, "");
        Magnifier.write(serverURL, "");
        this.cid = cid;
        this.serverURL = serverURL;
    }

    public final String getCid() {
        return cid;
    }

    public final String getServerURL() {
        return serverURL;
    }

    public final void setCid(String cid) {
        Magnifier.write(cid, "");
        this.cid = cid;
    }

    public final void setServerURL(String serverURL) {
        Magnifier.write(serverURL, "");
        this.serverURL = serverURL;
    }
}
