/*
 * Chooses the IHttpClient the SDK uses. An external factory wins when it is present and returns a
 * client; otherwise the built-in HttpClientFactory supplies one.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;


public final class HttpClientFactoryStrategy {
    private final HttpClientFactory httpClientFactory;
    private final ExternalHttpClientFactory externalHttpClientFactory;

    public HttpClientFactoryStrategy(HttpClientFactory httpClientFactory, ExternalHttpClientFactory externalHttpClientFactory) {
        Intrinsics.checkNotNullParameter(httpClientFactory, "");
        this.httpClientFactory = httpClientFactory;
        this.externalHttpClientFactory = externalHttpClientFactory;
    }

    public final IHttpClient create() {
        ExternalHttpClientFactory externalFactory = this.externalHttpClientFactory;
        // The external factory is optional. When it is null, or when its create returns null,
        // control falls through to the built-in factory.
        if (externalFactory != null) {
            IHttpClient client = externalFactory.create();
            if (client != null) {
                return client;
            }
        }
        return this.httpClientFactory.create();
    }
}
