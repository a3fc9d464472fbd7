/*
 * Immutable record of one proximity reading, holding two identifiers, a timestamp and the measured
 * proximity value. Serialising it for collection produces a positional JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class ProximityEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final double proximity;
    private final long timestamp;

    public ProximityEventModel(int contextID, long eventID, long timestamp, double proximity) {
        super();
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.proximity = proximity;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final long getEventID() {
        return this.eventID;
    }

    public final double getProximity() {
        return this.proximity;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONArray toJSONArray() throws JSONException {
        // Produces four elements with no boolean slot, unlike the orientation array: (2, 7, 500,
        // 5.0) yields [2,7,500,5.0]. A NaN or infinite proximity makes put throw JSONException.
        JSONArray result = new JSONArray();
        result.put(this.contextID);
        result.put(this.eventID);
        result.put(this.timestamp);
        result.put(this.proximity);
        return result;
    }
}
