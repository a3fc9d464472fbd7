/*
 * Runs one HTTP request on a RequestQueue worker. It opens the connection through the queue, reads
 * the status code, header fields and full response body, then disconnects and posts the result to
 * the listener on the service scheduler. Connection and stream methods are called reflectively,
 * and the invocation wrapper is removed so the real I/O error surfaces. An IOException is passed
 * to the listener instead of being thrown. Any other throwable is rethrown, after the finally
 * block has still posted the listener.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class HttpRequestTask implements Runnable {
    final RequestQueue queue;
    private final URL url;
    private final ResponseListener listener;
    private final String tag;

    /**
     * Preconditions throw if the tag is empty or the url or listener is null; the queue field is
     * assigned before these checks run.
     */
    public HttpRequestTask(RequestQueue requestQueue, String tag, URL url, byte[] content, Map map, ResponseListener responseListener, byte[] extraContent) {
        this.queue = requestQueue;
        Preconditions.checkNotEmpty(tag);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(responseListener);
        this.url = url;
        this.listener = responseListener;
        this.tag = tag;
    }

    /**
     * Hands the result to the service scheduler so onResponse runs there rather than on the worker
     * thread; values are passed as captured, so a missing body or headers reach the listener as
     * null.
     */
    private final void queue(int statusCode, Exception exception, byte[] body, Map<String, List<String>> headers) {
        this.queue.service.getScheduler().post(() -> {
            this.listener.onResponse(this.tag, statusCode, exception, body, headers);
        });
    }

    @Override
    public final void run() {
        try {
            // Called before any network work, so whatever thread rule the queue enforces applies
            // before the connection is opened.
            this.queue.ensureWorkerThread();
            // Values delivered when a step fails: status 0 if the response code was never read,
            // and null headers or body if those steps were not reached.
            int statusCode = 0;
            Exception exception = null;
            HttpURLConnection httpURLConnection = null;
            Map headers = null;
            byte[] body = null;
            try {
                httpURLConnection = this.queue.openConnection(this.url);
                try {
                    statusCode = (Integer) HttpURLConnection.class.getMethod("getResponseCode", new Class[0]).invoke(httpURLConnection, new Object[0]);
                } catch (Throwable e) {
                    // Reflection wraps a thrown IOException in InvocationTargetException;
                    // rethrowing the cause lets the IOException catch below see it. The same
                    // unwrapping is repeated for every reflective call in this method.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    headers = (Map) HttpURLConnection.class.getMethod("getHeaderFields", new Class[0]).invoke(httpURLConnection, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object inputStream = null;
                byte[] bytes;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        // HttpURLConnection throws here for error statuses such as 404, so the
                        // listener then gets the status and headers with a null body and the
                        // exception.
                        inputStream = HttpURLConnection.class.getMethod("getInputStream", new Class[0]).invoke(httpURLConnection, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Copies in 1024-byte chunks until read returns -1 or 0; a 2500-byte body
                    // takes reads of 1024, 1024 and 452 before the end is seen.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int count;
                        try {
                            count = (Integer) InputStream.class.getMethod("read", new Class[]{byte[].class}).invoke(inputStream, new Object[]{buffer});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (count <= 0) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, count);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                } finally {
                    // Closing in finally releases the stream even when a read fails partway; body
                    // then stays null.
                    if (inputStream != null) {
                        try {
                            InputStream.class.getMethod("close", new Class[0]).invoke(inputStream, new Object[0]);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                body = bytes;
            } catch (IOException e) {
                exception = e;
            } finally {
                // Disconnect, then deliver: the listener is posted after success, after an
                // IOException and after other failures, unless disconnect itself throws.
                if (httpURLConnection != null) {
                    try {
                        HttpURLConnection.class.getMethod("disconnect", new Class[0]).invoke(httpURLConnection, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                queue(statusCode, exception, body, headers);
            }
        } catch (Throwable thrown) {
            // run cannot declare checked throwables, so the unwrapped cause goes through
            // sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
