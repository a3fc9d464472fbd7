/*
 * Supplies the gyroscope collector's settings by reading named keys from the
 * ConfigurationRepository passed in at construction. Nothing is cached: each getter queries the
 * repository again on every call.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope;

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

public final class GyroscopeCollectorSettings extends InteractionSensorSettings {
  private final ConfigurationRepository configurationRepository;

  public GyroscopeCollectorSettings(ConfigurationRepository configurationRepository) {
    this.configurationRepository = configurationRepository;
  }

  @Override
  public final long getSamplePeriod() {
    return this.configurationRepository.getLong("gyroEventsSamplePeriod");
  }

  @Override
  public final int getSensorPrecision() {
    return this.configurationRepository.getInt("sensorsDecimalPrecisionPoints");
  }

  @Override
  public final int getSensorRegistrationDelay() {
    return this.configurationRepository.getInt("gyroEventsSensorRegistrationDelay");
  }

  /**
   * This is the only value here that is read as a double.
   */
  public final double getThreshold() {
    return this.configurationRepository.getDouble("gyroEventsThreshold");
  }

  @Override
  public final boolean isMotionAroundTouch() {
    return this.configurationRepository.getBoolean("isMotionAroundTouch");
  }
}
