/*
 * Read-only view of a request: target, verb, body, headers and two timeouts.
 */
package com.meltatec.client.android.sdk.contract.http;

import java.util.Map;

public interface IHttpRequest {
    String getURL();

    String getMethod();

    String getBody();

    Map<String, String> getHeaders();

    int getConnectionTimeout();

    int getResponseTimeout();
}
