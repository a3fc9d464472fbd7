/*
 * Immutable record of one significant-motion event that serializes to a positional JSON array of
 * context ID, event ID and timestamp, in that order.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.significantMotion;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;

public final class SignificantMotionEventModel extends CollectionItem {

    private final int contextID;
    private final long eventID;
    private final long timestamp;

    public SignificantMotionEventModel(int contextID, long eventID, long timestamp) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final long getEventID() {
        return this.eventID;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONArray toJSONArray() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.contextID);
        jsonArray.put(this.eventID);
        jsonArray.put(this.timestamp);
        return jsonArray;
    }
}
