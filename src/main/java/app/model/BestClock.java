/*
 * Receives one response: url, status code, error, body bytes and headers.
 */
package app.model;

interface BestClock {
    void handleResponse(String url, int statusCode, Throwable error, byte[] body, java.util.Map headers);
}
