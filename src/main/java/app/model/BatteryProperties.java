/*
 * Forwards a network response callback, with its URL, status code, error, body and headers,
 * unchanged to the wrapped BestClock's handleResponse.
 */
package app.model;

final class BatteryProperties {
    private final BestClock clock;

    public final void onResponse(java.lang.String url, int statusCode, java.lang.Throwable error, byte[] body, java.util.Map headers) {
        clock.handleResponse(url, statusCode, error, body, headers);
    }

    BatteryProperties(BestClock clock) {
        this.clock = clock;
    }

}
