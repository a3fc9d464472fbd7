/*
 * Read-only result of a request: body, status code and message.
 */
package com.meltatec.client.android.sdk.contract.http;

public interface IHttpResponse {
    String getBody();

    int getResponseCode();

    String getResponseMessage();
}
