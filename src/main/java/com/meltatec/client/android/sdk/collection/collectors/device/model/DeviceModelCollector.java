package com.meltatec.client.android.sdk.collection.collectors.device.model;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

/**
 * On-demand collector that reads the device model through the injected BuildInfo wrapper rather
 * than the platform build values directly.
 */
public final class DeviceModelCollector extends OnDemandCollector<DeviceModelModel> {

    private final BuildInfo buildInfo;

    public DeviceModelCollector(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    /**
     * @return runCollection the ResultModel.
     */
    @Override
    public final DeviceModelModel runCollection() {

        // The value is passed on exactly as returned, with no null or empty check here.
        String model = buildInfo.getModel();

        return new DeviceModelModel(model);
    }

    /**
     * @return CollectorID an enum key that identifies the collector.
     */
    @Override
    public final CollectorID getCollectorID() {
        // Must match the CollectorID that DeviceModelModel serializes under, so the result and its
        // collector share one key.
        return CollectorID.DeviceModel;
    }

    /**
     * @return ConfigKeys an enum key that corresponds the collector.
     */
    @Override
    public final ConfigKeys getConfigKey() {
        // Collection is tied to the enableDeviceModelFeature configuration switch.
        return ConfigKeys.enableDeviceModelFeature;
    }

    /**
     * @return The collector's friendly name.
     */
    @Override
    public final String getFriendlyName() {
        return "device_model";
    }
}
