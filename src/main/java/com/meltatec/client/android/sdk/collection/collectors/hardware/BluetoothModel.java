/*
 * Wraps a list of JSON objects and serializes it through buildStatic under the Bluetooth
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BluetoothModel extends StaticCollectionItem {
    private final List<JSONObject> bluetoothList;

    @SuppressWarnings("unchecked")
    public BluetoothModel(List<? extends JSONObject> bluetoothList) {
        // The unchecked cast keeps the caller's list itself rather than a copy. Later changes to
        // that list, including changes made through getBluetoothList, show up in the next
        // toJSONArray call.
        this.bluetoothList = (List<JSONObject>) bluetoothList;
    }

    public final List<JSONObject> getBluetoothList() {
        return this.bluetoothList;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.Bluetooth.getStaticFieldName(), new JSONArray(this.bluetoothList));
    }
}
