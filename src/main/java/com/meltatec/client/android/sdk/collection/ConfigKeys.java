/*
 * The constant names are looked up with name() as boolean configuration keys when deciding whether
 * a collector runs, so renaming a constant changes the key that is read.
 */
package com.meltatec.client.android.sdk.collection;

/**
 * The configuration switch of each collector; the name is the configuration key.
 */
public enum ConfigKeys {
    /**
     * The collector-to-switch mapping lives in each collector's getConfigKey, not here.
     */
    enableCoresFeature,
    enableDeviceFingerprintFeature,
    enableDeviceHardwareFeature,
    enableDeviceManufacturerFeature,
    enableDeviceModelFeature,
    enableDeviceProductFeature,
    enableDisplayFeature,
    enableMainLanguageFeature,
    enableMemoryFeature,
    enableMouseEventsFeature,
    enableOSVersionFeature,
    enablePlatformFeature,
    enableSimDataFeature,
    enableSourceFeature,
    enableTimeZoneFeature,
    enableVersionFeature,
    isAccelerometerEvents,
    isApplicationEvents,
    isContextChange,
    isLongPressEvents,
    isSensorList
}
