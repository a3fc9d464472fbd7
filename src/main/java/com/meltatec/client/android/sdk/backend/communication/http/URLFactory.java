package com.meltatec.client.android.sdk.backend.communication.http;

import com.meltatec.client.android.sdk.wrappers.URL;

import java.net.MalformedURLException;

import app.model.NullChecks;

public final class URLFactory {

    /**
     * A null string is rejected before the URL wrapper is built; the wrapper may throw
     * MalformedURLException.
     */
    public final URL create(String url) throws MalformedURLException {
        NullChecks.checkParameterNotNull(url, "");
        URL createdUrl = new URL(url);
        return createdUrl;
    }
}
