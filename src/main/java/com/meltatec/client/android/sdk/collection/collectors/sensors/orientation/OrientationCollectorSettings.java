/*
 * Supplies the orientation sensor collector's tuning values by reading each one from the
 * configuration repository on every call. Nothing is cached here, so each getter returns whatever
 * the repository holds at the moment it is called.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation;

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

public final class OrientationCollectorSettings extends InteractionSensorSettings {
    private final ConfigurationRepository configurationRepository;

    public OrientationCollectorSettings(ConfigurationRepository configurationRepository) {
        super();
        this.configurationRepository = configurationRepository;
    }

    @Override
    public final long getSamplePeriod() {
        return this.configurationRepository.getLong("orientationEventsSamplePeriod");
    }

    @Override
    public final int getSensorPrecision() {
        // Reads a shared key rather than one with an orientation prefix, so changing it also
        // changes the precision of any other collector that reads the same key.
        return this.configurationRepository.getInt("sensorsDecimalPrecisionPoints");
    }

    @Override
    public final int getSensorRegistrationDelay() {
        return this.configurationRepository.getInt("orientationEventsSensorRegistrationDelay");
    }

    @Override
    public final boolean isMotionAroundTouch() {
        return this.configurationRepository.getBoolean("isMotionAroundTouch");
    }
}
