/*
 * Wraps the system sensor manager, which it fetches from the cached application on every call, so
 * any call before the application is set throws from ApplicationCache.get. It lists sensor names,
 * checks for a default sensor of a type, and registers or removes listeners.
 */
package com.meltatec.client.android.sdk.collection;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.meltatec.client.android.sdk.core.ApplicationCache;

import java.util.ArrayList;
import java.util.List;

public final class SensorService {
    private final ApplicationCache applicationCache;

    public SensorService(ApplicationCache applicationCache) {
        this.applicationCache = applicationCache;
    }

    private SensorManager getSensorManager() {
        return (SensorManager) applicationCache.get().getSystemService(Context.SENSOR_SERVICE);
    }

    public final List<String> getSupportedSensors() {
        List<String> names = new ArrayList<>();
        // TYPE_ALL returns every sensor, so several may share a type; only their names are kept,
        // in the manager's order.
        for (Sensor sensor : getSensorManager().getSensorList(Sensor.TYPE_ALL)) {
            names.add(sensor.getName());
        }
        return names;
    }

    public final boolean hasSensor(int sensorType) {
        // Only the default sensor of a type is checked, the same one registerListener uses.
        return getSensorManager().getDefaultSensor(sensorType) != null;
    }

    /**
     * Returns false when the device has no sensor of this type.
     */
    public final boolean registerListener(SensorEventListener listener, int sensorType, int delayMicros, Handler handler) {
        Sensor sensor = getSensorManager().getDefaultSensor(sensorType);
        // The && stops early, so a missing sensor returns false without touching the manager.
        return sensor != null && getSensorManager().registerListener(listener, sensor, delayMicros, handler);
    }

    public final void unregisterListener(SensorEventListener listener) {
        getSensorManager().unregisterListener(listener);
    }
}
