/*
 * Carries a single memory figure as a double and serializes it through buildStatic under the
 * DeviceMemory collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class DeviceMemoryModel extends StaticCollectionItem {
    private final double deviceMemory;

    public DeviceMemoryModel(double deviceMemory) {
        this.deviceMemory = deviceMemory;
    }

    public final double getDeviceMemory() {
        return this.deviceMemory;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The double is passed with no rounding or unit conversion here, so it is written in
        // whatever unit the producer used.
        return buildStatic(CollectorID.DeviceMemory.getStaticFieldName(), this.deviceMemory);
    }

}
