/*
 * Holds one MAC address string and turns it into a JSON array through the inherited buildStatic
 * helper. Its key is the static field name registered for CollectorID.MACAddress.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.macAddress;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class MACAddressModel extends StaticCollectionItem {

    /**
     * Assigned once in the constructor with no null check, so a null address is kept as given.
     */
    private final String macAddress;

    public MACAddressModel(String macAddress) {
        this.macAddress = macAddress;
    }

    public final String getMacAddress() { return macAddress; }

    /**
     * @return The data as a JSONArray instance
     */
    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The field name is looked up here rather than in the constructor, so
        // MissingStaticFieldNameException can only arise when serialising.
        return buildStatic(CollectorID.MACAddress.getStaticFieldName(), macAddress);
    }
}
