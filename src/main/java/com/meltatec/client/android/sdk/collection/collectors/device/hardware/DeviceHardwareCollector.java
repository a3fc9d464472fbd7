/*
 * On-demand collector whose runCollection reads the hardware value from the BuildInfo wrapper and
 * returns it in a DeviceHardwareModel. Its friendly name, collector ID and config key identify it
 * to the framework.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

public final class DeviceHardwareCollector extends OnDemandCollector<DeviceHardwareModel> {
    private final BuildInfo buildInfo;

    public DeviceHardwareCollector(BuildInfo buildInfo) {
        super();
        this.buildInfo = buildInfo;
    }

    @Override
    public final String getFriendlyName() {
        return "device_hardware";
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.DeviceHardware;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceHardwareFeature;
    }

    /**
     * Builds a new model from BuildInfo on every call; nothing is cached between calls.
     */
    @Override
    public final DeviceHardwareModel runCollection() {
        return new DeviceHardwareModel(this.buildInfo.getHardware());
    }
}
