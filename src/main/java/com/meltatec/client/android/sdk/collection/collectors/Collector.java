/*
 * Defines what every collector provides: a collect step that returns items, plus an ID, a config
 * key, a display name and an optional configuration hook. All instances draw event IDs from one
 * static counter, so IDs rise across every collector together, not per collector.
 */
package com.meltatec.client.android.sdk.collection.collectors;

import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Collector {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all Collector subclasses. It starts at zero and goes back to zero only through
     * resetEventCounter.
     */
    private static final AtomicLong eventSequence = new AtomicLong();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void resetEventCounter() {
            Collector.eventSequence.set(0L);
        }
    }

    public abstract Collection<CollectionItem> collect();

    public abstract CollectorID getCollectorID();

    public abstract ConfigKeys getConfigKey();

    public abstract String getFriendlyName();

    /**
     * Returns the value before incrementing, so the first call after a reset yields 0 and the next
     * yields 1.
     */
    public final long getCurrentEventId() {
        return eventSequence.getAndAdd(1L);
    }

    public boolean isSupported() {
        return true;
    }

    public void configure(ConfigurationRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "");
    }
}
