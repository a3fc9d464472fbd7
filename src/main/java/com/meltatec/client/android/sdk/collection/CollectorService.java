package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.collection.collectors.Collector;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.core.logging.Log;

/**
 * A collector runs when its configuration switch is on and the device supports it. A collector
 * that fails to start or stop is logged and left as it is.
 */
public final class CollectorService {
    private final ConfigurationRepository configurationRepository;

    public CollectorService(ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    public final boolean isCollectorEnabled(Collector collector) {
        return configurationRepository.getBoolean(collector.getConfigKey().name()) && collector.isSupported();
    }

    public final void startCollector(ContinuousCollector<?> collector) {
        try {
            collector.startIfNotStarted();
        } catch (Throwable e) {
            Log.Companion.getLogger().error("Failed starting the " + collector.getFriendlyName() + " collector", e);
        }
    }

    public final void stopCollector(ContinuousCollector<?> collector) {
        if (!collector.isStarted()) {
            return;
        }
        try {
            collector.stop();
        } catch (Throwable e) {
            Log.Companion.getLogger().error("Failed stopping the " + collector.getFriendlyName() + " collector", e);
        }
    }
}
