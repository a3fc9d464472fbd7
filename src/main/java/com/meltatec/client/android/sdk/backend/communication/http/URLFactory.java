/*
 * Creates the SDK's URL wrapper from a non-null string. HttpClientFactory passes this factory to
 * every HttpClient it builds, and create declares MalformedURLException.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.wrappers.URL;

import java.net.MalformedURLException;


public final class URLFactory {

    public final URL create(String url) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(url, "");
        URL createdUrl = new URL(url);
        return createdUrl;
    }
}
