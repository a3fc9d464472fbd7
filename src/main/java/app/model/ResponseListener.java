package app.model;

import java.util.List;
import java.util.Map;

/**
 * Takes the outcome of an HTTP request: its tag, status code, failure, body and headers.
 */
public interface ResponseListener {
    void onResponse(String tag, int status, Exception exception, byte[] body, Map<String, List<String>> headers);
}
