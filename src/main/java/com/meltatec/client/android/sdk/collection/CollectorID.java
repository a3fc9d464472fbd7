/*
 * Each constant either carries the name its data is sent under or null. getCollectionMode derives
 * the collector's mode from that field, and getStaticFieldName refuses to name a continuous
 * collector.
 */
package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

/**
 * Every collector and its data: OnDemand ones are sent as static fields under their name,
 * Continuous ones as event groups.
 */
public enum CollectorID {
    AndroidID("android_id"),
    ApplicationName("app_name"),
    ApplicationVersion("app_version"),
    Bluetooth("bluetooth"),
    ClientPlatform("client_platform"),
    DeviceCores("cores"),
    DeviceFingerprint("device_fingerprint"),
    DeviceHardware("device_hardware"),
    DeviceManufacturer("device_manufacturer"),
    DeviceMemory("device_memory"),
    DeviceModel("device_model"),
    DeviceProduct("device_product"),
    DeviceSource("device_source"),
    Display("display"),
    Displays("displays"),
    Emulator("emulator"),
    Imei("imei"),
    Keyboards("keyboards"),
    Language("languages"),
    LibraryVersion("version_client"),
    LocalIP("local_ips"),
    MACAddress("mac_address"),
    MUID("muid"),
    MainLanguage("main_lang"),
    NetworkInterfaces("network_interfaces"),
    OS("os"),
    SensorList("sensor_list"),
    SimData("sim_data"),
    Timezone("time_zone"),
    /**
     * The five null entries from here down are the Continuous collectors.
     */
    AccelerometerEvents(null),
    ApplicationEvents(null),
    ContextChange(null),
    LongPressEvents(null),
    MouseEvents(null);

    private final String staticFieldName;

    CollectorID(String staticFieldName) {
        this.staticFieldName = staticFieldName;
    }

    public final CollectionMode getCollectionMode() {
        // Display has "display", so it is OnDemand; MouseEvents has null, so it is Continuous.
        return staticFieldName == null ? CollectionMode.Continuous : CollectionMode.OnDemand;
    }

    public final String getStaticFieldName() throws MissingStaticFieldNameException {
        if (staticFieldName == null) {
            // The message uses the constant name, for example "MouseEvents has no static field
            // name".
            throw new MissingStaticFieldNameException(name() + " has no static field name");
        }
        return staticFieldName;
    }
}
