// Stand-in for io.velorum.secure.securemobileclient.Response of the velorum secure mobile client
// (not served by any registry).
package io.velorum.secure.securemobileclient;

import java.nio.charset.StandardCharsets;

public final class Response {
    private final long statusCode;
    private final byte[] body;

    Response(long statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public long statusCode() {
        return statusCode;
    }

    public String bodyAsString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
