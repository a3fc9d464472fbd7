/*
 * Reports a device source string fixed at construction, under the DeviceSource collector ID and
 * the enableSourceFeature config key. runCollection wraps the string in a new SourceModel, which
 * writes it under DeviceSource's static field name; getSource returns the same stored value.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;


public final class SourceCollector
        extends OnDemandCollector<SourceModel> {

    private final String source;

    public SourceCollector(final String source) {
        // Null is rejected here, so getSource and every SourceModel see a non-null string.
        Intrinsics.checkNotNullParameter(source, "");
        this.source = source;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceSource;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableSourceFeature;
    }

    @Override
    public String getFriendlyName() {
        return "device_source";
    }

    public String getSource() {
        return source;
    }

    /**
     * @return the StaticCollectionItem for the device source
     */
    @Override
    public SourceModel runCollection() {
        return new SourceModel(source);
    }
}
