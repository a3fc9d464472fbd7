/*
 * Each create call asks the wrapped ICustomHttpClientFactory for a new custom client and returns
 * it wrapped in a new ExternalHttpClient.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.contract.http.ICustomHttpClient;
import com.meltatec.client.android.sdk.contract.http.ICustomHttpClientFactory;


public final class ExternalHttpClientFactory {

    private final ICustomHttpClientFactory customHttpClientFactory;

    public ExternalHttpClientFactory(ICustomHttpClientFactory customHttpClientFactory) {
        Intrinsics.checkNotNullParameter(customHttpClientFactory, "");
        this.customHttpClientFactory = customHttpClientFactory;
    }

    public final IHttpClient create() {
        ICustomHttpClientFactory factory = this.customHttpClientFactory;
        ICustomHttpClient client = factory.create();
        // If the supplied factory returns null, create throws here, so it never returns a wrapper
        // around null.
        Intrinsics.checkNotNullExpressionValue(client, "");
        return new ExternalHttpClient(client);
    }
}
