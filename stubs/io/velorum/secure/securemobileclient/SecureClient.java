// Stand-in for io.velorum.secure.securemobileclient.SecureClient of the velorum secure mobile
// client (not served by any registry): does the request with HttpURLConnection.
package io.velorum.secure.securemobileclient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SecureClient {
    public Response executeRequest(Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            for (String[] header : request.headers.entries) {
                connection.addRequestProperty(header[0], header[1]);
            }
            if (request.body != null && request.body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = stream.read(buffer)) != -1) {
                        body.write(buffer, 0, count);
                    }
                }
            }
            return new Response(code, body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
