package com.meltatec.client.android.sdk.collection.collectors.sensors;

public abstract class SensorCollectorSettings {
    /**
     * Least time between two recorded samples, in milliseconds.
     */
    public abstract long getSamplePeriod();

    /**
     * Delay asked of the sensor manager, in microseconds.
     */
    public abstract int getSensorRegistrationDelay();
}
