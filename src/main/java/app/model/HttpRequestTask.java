package app.model;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Opens the URL, reads the status code, headers and full body, then hands the result to the
 * listener.
 */
final class HttpRequestTask implements Runnable {
    final RequestQueue queue;
    private final URL url;
    private final ResponseListener listener;
    private final String tag;

    public HttpRequestTask(RequestQueue requestQueue, String str, URL url, byte[] content, Map map, ResponseListener responseListener, byte[] extraContent) {
        this.queue = requestQueue;
        // The tag must be non-empty, and the url and listener non-null.
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(responseListener);
        this.url = url;
        this.listener = responseListener;
        this.tag = str;
    }

    private final void queue(int i, Exception exception, byte[] body, Map<String, List<String>> map) {
        // Delivery is posted to the service scheduler, so the listener runs there rather than on
        // the thread that ran the request.
        this.queue.service.getScheduler().post(() -> {
            this.listener.onResponse(this.tag, i, exception, body, map);
        });
    }

    @Override
    public final void run() {
        try {
            this.queue.ensureWorkerThread();
            int i = 0;
            Exception exception = null;
            HttpURLConnection httpURLConnection = null;
            Map map = null;
            byte[] body = null;
            try {
                httpURLConnection = this.queue.openConnection(this.url);
                try {
                    i = (Integer) HttpURLConnection.class.getMethod("getResponseCode", new Class[0]).invoke(httpURLConnection, new Object[0]);
                } catch (Throwable e) {
                    // Failures from a reflective call arrive wrapped. Rethrowing the cause
                    // surfaces the original exception, so an IOException reaches the catch below
                    // instead of escaping as a wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    map = (Map) HttpURLConnection.class.getMethod("getHeaderFields", new Class[0]).invoke(httpURLConnection, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object obj = null;
                byte[] bytes;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        obj = HttpURLConnection.class.getMethod("getInputStream", new Class[0]).invoke(httpURLConnection, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int intValue;
                        try {
                            intValue = (Integer) InputStream.class.getMethod("read", new Class[]{byte[].class}).invoke(obj, new Object[]{buffer});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The loop ends when read returns -1 at end of stream, and also when it
                        // returns 0.
                        if (intValue <= 0) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, intValue);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                } finally {
                    // The stream is closed even when reading fails partway.
                    if (obj != null) {
                        try {
                            InputStream.class.getMethod("close", new Class[0]).invoke(obj, new Object[0]);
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
                // Called from finally, so every run posts a result unless disconnect itself
                // throws. After an IOException the code may still be 0, and the headers and body
                // may be null.
                queue(i, exception, body, map);
            }
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
