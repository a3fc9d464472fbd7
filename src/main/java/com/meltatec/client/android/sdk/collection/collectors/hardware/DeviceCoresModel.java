/*
 * Carries a single core count and serializes it through buildStatic under the DeviceCores
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class DeviceCoresModel extends StaticCollectionItem {
    private final int deviceCores;

    public DeviceCoresModel(int deviceCores) {
        this.deviceCores = deviceCores;
    }

    public final int getDeviceCores() {
        return this.deviceCores;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The count is passed as an int, whereas DeviceMemoryModel passes a double.
        return buildStatic(CollectorID.DeviceCores.getStaticFieldName(), this.deviceCores);
    }

}
