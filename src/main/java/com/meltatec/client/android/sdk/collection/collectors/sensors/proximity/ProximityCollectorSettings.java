/*
 * Supplies the proximity sensor collector's sample period and registration delay. Each value is
 * read from the configuration repository on every call rather than cached.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity;

import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

/**
 * Extends the plain sensor settings, not the interaction ones, so this class provides no precision
 * or motion-around-touch values.
 */
public final class ProximityCollectorSettings extends SensorCollectorSettings {
    private final ConfigurationRepository configurationRepository;

    public ProximityCollectorSettings(ConfigurationRepository configurationRepository) {
        super();
        this.configurationRepository = configurationRepository;
    }

    @Override
    public final long getSamplePeriod() {
        return this.configurationRepository.getLong("proximityEventsSamplePeriod");
    }

    @Override
    public final int getSensorRegistrationDelay() {
        return this.configurationRepository.getInt("proximityEventsSensorRegistrationDelay");
    }
}
