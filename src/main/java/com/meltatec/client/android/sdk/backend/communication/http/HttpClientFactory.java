/*
 * Builds the SDK's own HttpClient from the Utils, the URLFactory and an optional SSLSocketFactory
 * given at construction. Each create call returns a new client that shares those same three
 * objects.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.core.Utils;

import javax.net.ssl.SSLSocketFactory;

import app.model.DefaultArgsMarker;

public final class HttpClientFactory {
    private final Utils utils;
    private final URLFactory urlFactory;
    private final SSLSocketFactory sslSocketFactory;

    public HttpClientFactory(Utils utils, URLFactory urlFactory, SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(utils, "");
        Intrinsics.checkNotNullParameter(urlFactory, "");
        this.utils = utils;
        this.urlFactory = urlFactory;
        // The socket factory may be null and is stored as given, with no check.
        this.sslSocketFactory = sslSocketFactory;
    }

    // Default-arguments constructor: bit 4 of the mask selects the default (null) socket factory.
    public HttpClientFactory(Utils utils, URLFactory urlFactory, SSLSocketFactory sslSocketFactory, int defaultsMask,
            DefaultArgsMarker marker) {
        // With defaultsMask 4 or 5, bit 4 is set, so the given factory is dropped and null is
        // stored; with mask 0 or 1, the given factory is kept.
        this(utils, urlFactory, (defaultsMask & 4) != 0 ? null : sslSocketFactory);
    }

    public final IHttpClient create() {
        HttpClient httpClient = new HttpClient(this.utils, this.urlFactory, this.sslSocketFactory);
        return httpClient;
    }
}
