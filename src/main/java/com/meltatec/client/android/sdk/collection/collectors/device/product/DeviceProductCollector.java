/*
 * Reads the device product string on demand and wraps it in a DeviceProductModel. The collector
 * reports its collector id, config key and friendly name to its OnDemandCollector base.
 * runCollection queries the injected BuildInfo each time it is called.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;


public final class DeviceProductCollector extends OnDemandCollector<DeviceProductModel> {

    /*
        Members
     */

    private final BuildInfo buildInfo;

    /*
        Constructor
     */

    public DeviceProductCollector(final BuildInfo buildInfo) {
        // A null BuildInfo is rejected at construction, so runCollection can dereference it
        // unchecked.
        Intrinsics.checkNotNullParameter(buildInfo, "");
        this.buildInfo = buildInfo;
    }

    /*
        Inheritance
     */


    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.DeviceProduct;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceProductFeature;
    }

    @Override
    public final String getFriendlyName() {
        return "device_product";
    }

    @Override
    public final DeviceProductModel runCollection() {
        // A fresh model is built on every call and nothing is cached here, so each collection
        // reflects what BuildInfo returns at that moment.
        return new DeviceProductModel(this.buildInfo.getProduct());
    }
}
