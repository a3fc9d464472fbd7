/*
 * Sends one HttpRequest over its own HttpURLConnection. It sets the method, timeouts and headers,
 * writes an optional UTF-8 body, then reads the status and body. The response body comes from the
 * input stream, or from the error stream for status 400 and above, and an error status is returned
 * rather than thrown. IOExceptions are wrapped in an unchecked exception, and the connection is
 * disconnected on every path.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import com.meltatec.client.android.sdk.backend.communication.exceptions.HttpException;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The built-in client: one HttpURLConnection per request. A failed request throws with an
 * HttpException as its cause.
 */
public final class HttpClient implements IHttpClient {
    private final Utils utils;
    private final URLFactory urlFactory;
    private final SSLSocketFactory sslSocketFactory;

    public HttpClient(Utils utils, URLFactory urlFactory, SSLSocketFactory sslSocketFactory) {
        this.utils = utils;
        this.urlFactory = urlFactory;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public final HttpResponse request(HttpRequest httpRequest) {
        long startTime = utils.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) urlFactory.create(httpRequest.getUrl()).openConnection();
            // The given socket factory is used only for HTTPS connections and only when it is
            // non-null; otherwise the platform default applies.
            if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setRequestMethod(httpRequest.getMethod());
            connection.setConnectTimeout(httpRequest.getConnectionTimeout());
            connection.setReadTimeout(httpRequest.getResponseTimeout());
            Map<String, String> headers = httpRequest.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (httpRequest.getBody() != null) {
                // Output is enabled only when there is a body, so a request with a null body
                // writes nothing.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(httpRequest.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int responseCode = connection.getResponseCode();
            // HttpURLConnection puts the body of error statuses in the error stream.
            // getErrorStream may return null, which read turns into "", so a 404 with no body
            // gives body "" and code 404.
            String body = read(responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream());
            Log.Companion.getLogger().debug("HTTP " + responseCode + " from " + httpRequest.getUrl() + " after "
                    + (utils.currentTimeMillis() - startTime) + " ms");
            return new HttpResponse(body, responseCode, connection.getResponseMessage());
        } catch (IOException e) {
            // The exception is unchecked, so request declares no throws; the cause chain keeps the
            // HttpException and the original IOException. Other runtime exceptions pass through
            // unwrapped.
            throw new IllegalStateException(new HttpException("HTTP request to " + httpRequest.getUrl() + " failed", e));
        } finally {
            // connection is still null if opening it failed, so only an opened connection is
            // disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Closes the stream it is given; a null stream gives "".
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        }
        // The text is decoded only after all bytes are gathered, so a UTF-8 character split across
        // two 4096-byte reads still decodes correctly.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
