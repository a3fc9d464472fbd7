// Stand-in for the behaviour-collection server, which can't be had: an HTTP server on 127.0.0.1
// that keeps every message posted to it and answers WUP messages with a session id and the log
// address. Started by the tests and the start command; the SDK gets its address from the URL given
// at start.
package com.meltatec.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class CollectionServer {
    /** One request as received: its path with query and its body. */
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();
    private final AtomicInteger sessions = new AtomicInteger();

    public CollectionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String wupUrl(String cid) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/wup?cid=" + cid;
    }

    public synchronized List<Received> getReceived() {
        return new ArrayList<>(received);
    }

    /** Waits up to timeoutMillis for at least count requests. */
    public synchronized List<Received> await(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (received.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String path = exchange.getRequestURI().toString();
        synchronized (this) {
            received.add(new Received(path, body.toString(StandardCharsets.UTF_8)));
            notifyAll();
        }
        String answer = path.startsWith("/wup")
                ? "{\"sid\":\"session-" + sessions.incrementAndGet() + "\",\"configuration\":{\"logAddress\":\"http://127.0.0.1:"
                        + server.getAddress().getPort() + "/log\"}}"
                : "{}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
