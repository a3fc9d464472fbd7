/*
 * Serialises a list of per-interface JSON objects as one static item. The value is a nested JSON
 * array keyed by the static field name of CollectorID.NetworkInterfaces.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.network;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkInterfacesModel extends StaticCollectionItem {

    private final List<JSONObject> networkInterfaces;

    /**
     * The wildcard accepts lists of JSONObject subclasses, and the cast exposes them as
     * List<JSONObject>; the list is kept by reference, not copied.
     */
    @SuppressWarnings("unchecked")
    public NetworkInterfacesModel(List<? extends JSONObject> networkInterfaces) {
        this.networkInterfaces = (List<JSONObject>) networkInterfaces;
    }

    public final List<JSONObject> getNetworkInterfaces() { return networkInterfaces; }

    /**
     * @return The data as a JSONArray instance
     */
    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {

        // A fresh JSONArray is built from the list on each call, so later edits to the caller's
        // list appear in the output.
        return buildStatic(CollectorID.NetworkInterfaces.getStaticFieldName(), new JSONArray(networkInterfaces));
    }
}
