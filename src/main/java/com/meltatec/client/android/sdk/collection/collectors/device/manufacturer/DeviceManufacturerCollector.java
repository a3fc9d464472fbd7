package com.meltatec.client.android.sdk.collection.collectors.device.manufacturer;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

/**
 * On-demand collector that reads the manufacturer through the injected BuildInfo wrapper rather
 * than the platform build values directly.
 */
public final class DeviceManufacturerCollector extends OnDemandCollector<DeviceManufacturerModel> {

    private final BuildInfo buildInfo;

    public DeviceManufacturerCollector(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    /**
     * @return runCollection the ResultModel.
     */
    @Override
    public final DeviceManufacturerModel runCollection() {

        // The value is passed on exactly as returned, with no null or empty check here.
        String manufacturer = buildInfo.getManufacturer();

        return new DeviceManufacturerModel(manufacturer);
    }

    /**
     * @return CollectorID an enum key that identifies the collector.
     */
    @Override
    public final CollectorID getCollectorID() {
        // Must match the CollectorID that DeviceManufacturerModel serializes under, so the result
        // and its collector share one key.
        return CollectorID.DeviceManufacturer;
    }

    /**
     * @return ConfigKeys an enum key that corresponds the collector.
     */
    @Override
    public final ConfigKeys getConfigKey() {
        // Collection is tied to the enableDeviceManufacturerFeature configuration switch.
        return ConfigKeys.enableDeviceManufacturerFeature;
    }

    /**
     * @return The collector's friendly name.
     */
    @Override
    public final String getFriendlyName() {
        return "device_manufacturer";
    }
}
