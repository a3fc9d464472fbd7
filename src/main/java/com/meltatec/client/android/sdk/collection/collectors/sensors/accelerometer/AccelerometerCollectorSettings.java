/*
 * Reads the accelerometer collector's settings from the configuration repository by key on every
 * call, so a server update takes effect at the next read.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer;

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

public final class AccelerometerCollectorSettings extends InteractionSensorSettings {
    private final ConfigurationRepository configurationRepository;

    public AccelerometerCollectorSettings(ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    @Override
    public final long getSamplePeriod() {
        // Defaults to 100 ms; a fractional value is cut toward zero by getLong.
        return configurationRepository.getLong("accelerometerEventsSamplePeriod");
    }

    @Override
    public final int getSensorPrecision() {
        // Defaults to 4 decimals, a key shared with other sensors.
        return configurationRepository.getInt("sensorsDecimalPrecisionPoints");
    }

    @Override
    public final int getSensorRegistrationDelay() {
        // Defaults to 20000 µs, about fifty events a second.
        return configurationRepository.getInt("accelerometerEventsSensorRegistrationDelay");
    }

    /**
     * Least change of acceleration (m/s²) between two samples for the later one to be kept.
     */
    public final double getThreshold() {
        // Defaults to 1.0.
        return configurationRepository.getDouble("accelerometerEventsThreshold");
    }

    @Override
    public final boolean isMotionAroundTouch() {
        // Defaults to true, a key shared with other sensors.
        return configurationRepository.getBoolean("isMotionAroundTouch");
    }
}
