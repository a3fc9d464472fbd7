/*
 * Holds one orientation reading as an immutable record and serializes it as a JSON array. All four
 * values are set once in the constructor, and toJSONArray reads them without further checks.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.orientation;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;

@SuppressWarnings("WeakerAccess")
public final class DeviceOrientationModel extends CollectionItem {

    public final int getContextID() {
        return contextID;
    }

    public final long getEventID() {
        return eventID;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    private final int contextID;

    private final long eventID;

    private final long timestamp;

    private final int orientation;

    public DeviceOrientationModel(final int contextID, final long eventID, final long timestamp, final int orientation) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.orientation = orientation;
    }

    @Override
    public final JSONArray toJSONArray() {
        // The array has no keys, so position alone identifies each value, e.g. contextID 3,
        // eventID 17, timestamp 1000, orientation 1 gives [3, 17, 1000, 1]; reordering these puts
        // changes its meaning.
        final JSONArray json = new JSONArray();
        json.put(this.contextID);
        json.put(this.eventID);
        json.put(this.timestamp);
        json.put(this.orientation);
        return json;
    }
}
