package com.meltatec.client.android.sdk.contract.http;

/**
 * An HTTP client supplied by the app; it sends the request and waits for the response.
 */
public interface ICustomHttpClient {
    IHttpResponse request(IHttpRequest request);
}
