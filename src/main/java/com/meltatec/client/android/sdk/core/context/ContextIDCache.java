package com.meltatec.client.android.sdk.core.context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Number of the current context; each context change moves to the next one.
 */
public final class ContextIDCache {
    private final AtomicInteger contextID = new AtomicInteger();

    public final int get() {
        return contextID.get();
    }

    public final int next() {
        return contextID.incrementAndGet();
    }
}
