package com.meltatec.client.android.sdk.backend;

public interface IAggregator<T> {
    /**
     * Takes everything gathered so far, or null when there is nothing.
     */
    T take();
}
