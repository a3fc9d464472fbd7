package com.meltatec.client.android.sdk.collection.collectors.sensors;

public abstract class InteractionSensorSettings extends SensorCollectorSettings {
    public abstract int getSensorPrecision();

    /**
     * When true, only samples taken around a touch are sent.
     */
    public abstract boolean isMotionAroundTouch();
}
