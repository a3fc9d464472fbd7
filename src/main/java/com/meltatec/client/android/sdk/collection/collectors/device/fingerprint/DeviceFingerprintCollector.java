/*
 * On-demand collector: each runCollection call reads the build fingerprint through the BuildInfo
 * wrapper and wraps it in a DeviceFingerprintModel. The friendly name, collector ID and config key
 * identify the collector to the surrounding framework.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.fingerprint;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

public final class DeviceFingerprintCollector extends OnDemandCollector<DeviceFingerprintModel> {
    private final BuildInfo buildInfo;

    public DeviceFingerprintCollector(BuildInfo buildInfo) {
        super();
        this.buildInfo = buildInfo;
    }

    @Override
    public final String getFriendlyName() {
        return "device_fingerprint";
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.DeviceFingerprint;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceFingerprintFeature;
    }

    /**
     * Reads the value fresh on each call and keeps no state, so repeated calls each build a new
     * model.
     */
    @Override
    public final DeviceFingerprintModel runCollection() {
        return new DeviceFingerprintModel(this.buildInfo.getFingerprint());
    }
}
