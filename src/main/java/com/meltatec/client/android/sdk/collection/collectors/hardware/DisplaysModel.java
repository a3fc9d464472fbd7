/*
 * Wraps a list of per-display JSON objects and serializes them as one JSON array under the
 * Displays collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DisplaysModel extends StaticCollectionItem {

    private final List<JSONObject> displays;

    @SuppressWarnings("unchecked")
    public DisplaysModel(final List<? extends JSONObject> displays) {
        // The unchecked cast keeps the caller's own list instance, so later changes to that list
        // show up in getDisplays and in the next serialization.
        this.displays = (List<JSONObject>) displays;
    }

    public final List<JSONObject> getDisplays() {
        return displays;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.Displays.getStaticFieldName(), new JSONArray(displays));
    }
}
