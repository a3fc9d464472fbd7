/*
 * Collects device memory on demand. runCollection reads the raw RAM figure from the
 * HardwareService and returns it as a DeviceMemoryModel, identified by the DeviceMemory collector
 * ID and gated by the memory feature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.core.device.HardwareService;

public final class MemoryCollector extends OnDemandCollector<DeviceMemoryModel> {

    private final HardwareService hardwareService;

    public MemoryCollector(final HardwareService hardwareService) {
        this.hardwareService = hardwareService;
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.DeviceMemory;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableMemoryFeature;
    }

    @Override
    public final String getFriendlyName() {
        return "device_memory";
    }

    @Override
    public final DeviceMemoryModel runCollection() {
        final double ram = hardwareService.getRAM();
        // Round up to the next power of two, expressed in MiB
        final double memory = ram >= 0.0
                ? Math.pow(2.0, Math.ceil(Math.log(ram) / Math.log(2.0))) / Math.pow(1024.0, 2.0)
                : 0.0;
        // Example: 3,000,000,000 gives log2 about 31.48, ceil 32, and 2^32 / 1,048,576 = 4096.0. A
        // reading of 0 yields 0.0 through 2^-infinity, and negative or NaN readings skip the
        // formula and give 0.0.
        return new DeviceMemoryModel(memory);
    }

}
