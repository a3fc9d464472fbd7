/*
 * Opens plain HTTP connections for its service and can check that the caller is on the service's
 * worker thread. The service hands out its scheduler and a warning logger through the nested
 * interfaces.
 */
package app.model;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Runs the HTTP requests of its service on the service's worker thread; the address of each
 * request comes with its URL.
 */
public class RequestQueue {
    public Service service;

    public interface Service {
        Scheduler getScheduler();

        Logger getLogger();
    }

    public interface Logger {
        Level warn();
    }

    public interface Level {
        void log(String message, Object arg);
    }

    public interface Scheduler {
        void post(Runnable runnable);

        void checkOnWorkerThread();
    }

    final void ensureWorkerThread() {
        service.getScheduler().checkOnWorkerThread();
    }

    final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        // URLs whose scheme gives a different connection type, such as file: or jar:, are refused
        // with an IOException instead of failing on the cast.
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        HttpURLConnection httpConnection = (HttpURLConnection) connection;
        httpConnection.setDefaultUseCaches(false);
        // A connect gives up after 60 s and a read after 61 s. Redirects are not followed, so a
        // 3xx answer reaches the caller as it is. setDefaultUseCaches sets the default for
        // connections opened later, not only for this one.
        httpConnection.setConnectTimeout(60000);
        httpConnection.setReadTimeout(61000);
        httpConnection.setInstanceFollowRedirects(false);
        httpConnection.setDoInput(true);
        return httpConnection;
    }
}
