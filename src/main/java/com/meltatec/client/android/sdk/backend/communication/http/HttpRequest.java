/*
 * Mutable description of one HTTP call. The URL and method are fixed at construction; the body,
 * the int timeouts and the headers are set afterwards, before the request goes to an IHttpClient.
 * The header map is created lazily on the first setHeader, so getHeaders returns null until then,
 * and ExternalHttpClient checks for that before copying headers. Timeouts that are never set stay
 * 0.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

import app.model.StringXorCipher;

public final class HttpRequest {
    private static long cipherKey = -404521224010699179L;
    private String body;
    private Map<String, String> headers;
    private final String method;

    // Decodes an obfuscated string literal into result[0].
    private static void decode(int variant, char[] encoded, Object[] result) {
        String decoded;
        synchronized (StringXorCipher.lock) {
            char[] chars = StringXorCipher.prepare(cipherKey, encoded, variant);
            StringXorCipher.index = 4;
            while (StringXorCipher.index < chars.length) {
                StringXorCipher.offset = StringXorCipher.index - 4;
                chars[StringXorCipher.index] = (char) (chars[StringXorCipher.index]
                        ^ chars[StringXorCipher.index % 4] ^ StringXorCipher.offset * cipherKey);
                StringXorCipher.index++;
            }
            decoded = new String(chars, 4, chars.length - 4);
        }
        result[0] = decoded;
    }

    public HttpRequest(String url, String method) {
        Intrinsics.checkNotNullParameter(url, "");
        Intrinsics.checkNotNullParameter(method, "");
        this.url = url;
        this.method = method;
    }

    public final int getConnectionTimeout() {
        return this.connectionTimeout;
    }

    public final int getResponseTimeout() {
        return this.responseTimeout;
    }

    private final String url;

    public final String getUrl() {
        return this.url;
    }

    public final String getMethod() {
        return this.method;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final void setHeader(String key, String value) {
        int variant = (ViewConfiguration.getTouchSlop() >> 8) + 1;
        char[] encoded = {'\u90ee', '\u9086', '\u849f', '\ueaaf', '\u78a8', '\ua463', '\uf0a7', '\uba3c', '\u29df',
                '\ua344'};
        Object[] result = new Object[1];
        decode(variant, encoded, result);
        // The decoded text only serves as the parameter name that Kotlin's null check reports when
        // key is null. A null value also throws.
        Intrinsics.checkNotNullParameter(key, ((String) result[0]).intern());
        Intrinsics.checkNotNullParameter(value, "");
        // Because the map is a HashMap, a repeated key replaces the earlier value instead of
        // adding a second header.
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        Map<String, String> map = this.headers;
        Intrinsics.checkNotNull(map);
        map.put(key, value);
    }

    public final String getBody() {
        return this.body;
    }

    private int connectionTimeout;

    private int responseTimeout;

    public final void setBody(String str) {
        this.body = str;
    }

    public final void setConnectionTimeout(int connectionTimeoutMillis) {
        this.connectionTimeout = connectionTimeoutMillis;
    }

    public final void setResponseTimeout(int responseTimeoutMillis) {
        this.responseTimeout = responseTimeoutMillis;
    }
}
