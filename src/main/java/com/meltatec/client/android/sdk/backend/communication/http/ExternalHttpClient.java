/*
 * Adapts an externally supplied ICustomHttpClient to the SDK's IHttpClient. request copies each
 * HttpRequest field into a new CustomHttpRequest, passes it to the wrapped client, and turns the
 * returned IHttpResponse back into an HttpResponse. The only state kept between calls is the
 * wrapped client. Exceptions thrown by the custom client pass through unchanged.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.contract.http.CustomHttpRequest;
import com.meltatec.client.android.sdk.contract.http.ICustomHttpClient;
import com.meltatec.client.android.sdk.contract.http.IHttpRequest;
import com.meltatec.client.android.sdk.contract.http.IHttpResponse;

import java.util.Map;
import java.util.Set;


public final class ExternalHttpClient implements IHttpClient {

    private final ICustomHttpClient customHttpClient;

    public ExternalHttpClient(ICustomHttpClient customHttpClient) {
        Intrinsics.checkNotNullParameter(customHttpClient, "");
        this.customHttpClient = customHttpClient;
    }

    /**
     * URL, method, body and both timeouts are always copied. Headers are copied with one setHeader
     * call per key, and only when a header map exists, so a request that never had setHeader
     * called produces a CustomHttpRequest with no headers.
     */
    private final IHttpRequest createCustomHttpRequest(HttpRequest httpRequest) {
        CustomHttpRequest customHttpRequest = new CustomHttpRequest();
        customHttpRequest.setURL(httpRequest.getUrl());
        customHttpRequest.setMethod(httpRequest.getMethod());
        customHttpRequest.setBody(httpRequest.getBody());
        customHttpRequest.setConnectionTimeout(httpRequest.getConnectionTimeout());
        customHttpRequest.setResponseTimeout(httpRequest.getResponseTimeout());
        if (httpRequest.getHeaders() != null) {
            Map<String, String> headers = httpRequest.getHeaders();
            Intrinsics.checkNotNull(headers);
            Set<String> headerKeys = headers.keySet();
            for (String key : headerKeys) {
                Map<String, String> requestHeaders = httpRequest.getHeaders();
                Intrinsics.checkNotNull(requestHeaders);
                customHttpRequest.setHeader(key, requestHeaders.get(key));
            }
        }
        return customHttpRequest;
    }

    private final HttpResponse createHttpResponse(IHttpResponse httpResponse) {
        String resultBody = httpResponse.getBody();
        // A null body from the custom client becomes an empty string, because the HttpResponse
        // constructor rejects a null body.
        if (resultBody == null) {
            resultBody = "";
        }
        return new HttpResponse(resultBody, httpResponse.getResponseCode(), httpResponse.getResponseMessage());
    }

    @Override
    public final HttpResponse request(HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(httpRequest, "");
        IHttpRequest customRequest = createCustomHttpRequest(httpRequest);
        ICustomHttpClient client = this.customHttpClient;
        IHttpResponse response = client.request(customRequest);
        // If the custom client returns null, the call fails here with a NullPointerException and
        // never reaches createHttpResponse.
        Intrinsics.checkNotNullExpressionValue(response, "");
        IHttpResponse customHttpResponse = response;
        return createHttpResponse(customHttpResponse);
    }
}
