package com.meltatec.client.android.sdk.core;

import android.app.Application;

/**
 * Holds the application given at start; tryGet returns null before that, get throws.
 */
public final class ApplicationCache {
    private Application application;

    public final void set(Application application) {
        this.application = application;
    }

    public final Application tryGet() {
        return application;
    }

    public final Application get() {
        if (application == null) {
            throw new IllegalStateException("The application is not set");
        }
        return application;
    }
}
