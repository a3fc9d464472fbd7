package com.meltatec.client.android.sdk.collection.collectors.os;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;


/**
 * On-demand collector for the OS version. BuildInfo is read on every run rather than cached, so
 * each model holds the value at collection time.
 */
public final class OSCollector
        extends OnDemandCollector<OSModel> {

    private final BuildInfo buildInfo;

    /**
     * Only constructor for the class, stores the buildInfo device abstraction used to run the collection
     *
     * @param buildInfo {@link BuildInfo} used to run the collection
     */
    public OSCollector(final BuildInfo buildInfo) {
        Intrinsics.checkNotNullParameter(buildInfo, "");
        this.buildInfo = buildInfo;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.OS;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableOSVersionFeature;
    }

    @Override
    public String getFriendlyName() {
        return "os";
    }

    /**
     * Runs and returns the collected OSModel
     *
     * @return the OSModel holding the version reported by {@link BuildInfo}
     */
    @Override
    public OSModel runCollection() {
        // The version string is passed through as BuildInfo returns it, with no parsing or
        // normalising.
        return new OSModel(buildInfo.getVersion());
    }


}
