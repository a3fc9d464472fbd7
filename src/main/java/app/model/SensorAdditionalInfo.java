package app.model;

/** What a SensorEventCallback builds for a message class. */
interface SensorAdditionalInfo {
}
