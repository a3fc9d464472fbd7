/*
 * Wraps the manufacturer string that DeviceManufacturerCollector.runCollection reads from
 * BuildInfo. It serialises that string as a static collection item under the field name of
 * CollectorID.DeviceManufacturer.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.manufacturer;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class DeviceManufacturerModel extends StaticCollectionItem {

    private final String manufacturer;

    public DeviceManufacturerModel(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    /**
     * @return The data as a JSONArray instance
     */
    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The field name is looked up on every call and never cached, so
        // MissingStaticFieldNameException can only surface here, never when the model is built.
        return buildStatic(CollectorID.DeviceManufacturer.getStaticFieldName(), manufacturer);
    }
}
