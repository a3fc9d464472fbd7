/*
 * Mutable request handed to an app's HTTP client: url, method and body start null and both
 * timeouts start at 0 until set, while headers build up one by one in a map.
 */
package com.meltatec.client.android.sdk.contract.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The request handed to an app-supplied client; headers stay empty unless setHeader is called.
 */
public final class CustomHttpRequest implements IHttpRequest {
    private String url;
    private String method;
    private String body;
    /**
     * The map cannot be replaced, only filled, so a request always has a non-null header map.
     */
    private final Map<String, String> headers = new HashMap<>();
    private int connectionTimeout;
    private int responseTimeout;

    @Override
    public final String getURL() {
        return url;
    }

    public final void setURL(String url) {
        this.url = url;
    }

    @Override
    public final String getMethod() {
        return method;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    @Override
    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Returns the live map, so edits through it change this request.
        return headers;
    }

    public final void setHeader(String key, String value) {
        // A repeated key replaces its earlier value; HashMap keeps no order of headers.
        headers.put(key, value);
    }

    @Override
    public final int getConnectionTimeout() {
        return connectionTimeout;
    }

    public final void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    @Override
    public final int getResponseTimeout() {
        return responseTimeout;
    }

    public final void setResponseTimeout(int responseTimeout) {
        this.responseTimeout = responseTimeout;
    }
}
