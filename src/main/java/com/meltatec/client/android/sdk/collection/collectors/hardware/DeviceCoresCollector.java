/*
 * Supplies the core count on demand: each runCollection call asks HardwareService for
 * numberOfCores and wraps the result in a new DeviceCoresModel. The other overrides identify the
 * collector, its config key and a short name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.core.device.HardwareService;

public final class DeviceCoresCollector extends OnDemandCollector<DeviceCoresModel> {
    private final HardwareService hardwareService;

    public DeviceCoresCollector(HardwareService hardwareService) {
        this.hardwareService = hardwareService;
    }

    @Override
    public final CollectorID getCollectorID() {
        // This is the same ID that DeviceCoresModel uses for its static field name, so the
        // collector and the model refer to one entry.
        return CollectorID.DeviceCores;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableCoresFeature;
    }

    @Override
    public final String getFriendlyName() {
        return "cores";
    }

    @Override
    public final DeviceCoresModel runCollection() {
        return new DeviceCoresModel(this.hardwareService.numberOfCores());
    }
}
