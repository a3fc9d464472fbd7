package com.meltatec.client.android.sdk.backend;

import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One piece of collected data, sent as a JSON array.
 */
public abstract class CollectionItem {
    public abstract JSONArray toJSONArray() throws MissingStaticFieldNameException, JSONException;

    /**
     * A missing text is sent as an empty string.
     */
    public final String clearNull(String value) {
        return value == null ? "" : value;
    }
}
