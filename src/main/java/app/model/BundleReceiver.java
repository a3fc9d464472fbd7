package app.model;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Hands one bundle from the service back to a thread that waits for it. */
final class BundleReceiver {
    private final AtomicReference<Bundle> bundle = new AtomicReference<>();
    private final CountDownLatch received = new CountDownLatch(1);

    void send(Bundle value) {
        this.bundle.set(value);
        this.received.countDown();
    }

    /** Null when nothing came within the timeout. */
    Bundle awaitBundle(long timeoutMillis) {
        try {
            this.received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return this.bundle.get();
    }
}
