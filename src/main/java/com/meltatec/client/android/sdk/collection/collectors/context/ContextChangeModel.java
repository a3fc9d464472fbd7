/*
 * Immutable record of one context change that toJSONArray writes as a positional array: context
 * ID, class name, title and timestamp, followed by two fixed slots.
 */
package com.meltatec.client.android.sdk.collection.collectors.context;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;

public final class ContextChangeModel extends CollectionItem {
    private final int contextID;
    private final String className;
    private final String title;
    private final long timestamp;

    public ContextChangeModel(int contextID, String className, String title, long timestamp) {
        this.contextID = contextID;
        this.className = className;
        this.title = title;
        this.timestamp = timestamp;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONArray toJSONArray() {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.className);
        arr.put(this.title);
        arr.put(this.timestamp);
        // Every array ends with an empty string and -1 after the four fields, so it always has six
        // slots whatever the field values.
        arr.put("");
        arr.put(-1);
        return arr;
    }
}
