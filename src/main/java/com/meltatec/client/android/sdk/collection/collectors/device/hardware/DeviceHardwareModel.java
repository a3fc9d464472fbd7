/*
 * Holds one hardware string and serializes it through buildStatic under the DeviceHardware
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class DeviceHardwareModel extends StaticCollectionItem {
    private final String hardware;

    public DeviceHardwareModel(String hardware) {
        super();
        this.hardware = hardware;
    }

    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The declared MissingStaticFieldNameException passes to the caller, because nothing here
        // catches it.
        return buildStatic(CollectorID.DeviceHardware.getStaticFieldName(), this.hardware);
    }
}
