/*
 * Wraps java.net.URL: the constructor throws MalformedURLException on a bad spec, openConnection
 * returns a connection that is not yet connected, and toString gives the URL text.
 */
package com.meltatec.client.android.sdk.wrappers;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URLConnection;

public final class URL {
    private final java.net.URL url;

    public URL(String spec) throws MalformedURLException {
        this.url = new java.net.URL(spec);
    }

    public final URLConnection openConnection() throws IOException {
        return url.openConnection();
    }

    @Override
    public final String toString() {
        return url.toString();
    }
}
