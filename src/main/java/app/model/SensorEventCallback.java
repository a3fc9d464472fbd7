package app.model;

/** Builds the SensorAdditionalInfo of the message classes it supports. */
interface SensorEventCallback {
    /** Whether this factory can build the info of the class. */
    boolean read(Class<?> cls);

    SensorAdditionalInfo write(Class<?> cls);
}
