/*
 * Carries the device model string that DeviceModelCollector reads from BuildInfo. It emits that
 * string as a JSON array through buildStatic, keyed by the static field name of
 * CollectorID.DeviceModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class DeviceModelModel extends StaticCollectionItem {

    /**
     * Fixed after construction and kept exactly as passed in, null included.
     */
    private final String model;

    public DeviceModelModel(String model) {
        this.model = model;
    }

    public final String getModel() {
        return model;
    }

    /**
     * @return The data as a JSONArray instance
     */
    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.DeviceModel.getStaticFieldName(), model);
    }
}
