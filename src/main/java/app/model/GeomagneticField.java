/*
 * Combines several SensorEventCallback objects into one and asks them in order whether they handle
 * a class. read reports whether any of them handles it. write passes the class to the first one
 * that does and throws UnsupportedOperationException when none does.
 */
package app.model;

final class GeomagneticField implements SensorEventCallback {
    private final SensorEventCallback[] callbacks;

    @Override
    public final boolean read(Class<?> cls) {
        SensorEventCallback[] sensorEventCallbackArr = this.callbacks;
        // Only the first two entries are consulted, so the constructor needs at least two
        // callbacks.
        for (int i = 0; i < 2; i++) {
            if (sensorEventCallbackArr[i].read(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final SensorAdditionalInfo write(Class<?> cls) {
        SensorEventCallback[] sensorEventCallbackArr = this.callbacks;
        for (int i = 0; i < 2; i++) {
            SensorEventCallback sensorEventCallback = sensorEventCallbackArr[i];
            if (sensorEventCallback.read(cls)) {
                return sensorEventCallback.write(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException(new StringBuilder(String.valueOf(name).length() + 44).append("No factory is available for message type: ").append(name).toString());
    }

    GeomagneticField(SensorEventCallback... sensorEventCallbackArr) {
        this.callbacks = sensorEventCallbackArr;
    }
}
