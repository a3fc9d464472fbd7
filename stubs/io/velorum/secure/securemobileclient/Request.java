// Stand-in for io.velorum.secure.securemobileclient.Request of the velorum secure mobile client
// (not served by any registry).
package io.velorum.secure.securemobileclient;

public final class Request {
    final String method;
    final String url;
    final Headers headers;
    final byte[] body;

    public Request(String method, String url, Headers headers, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
