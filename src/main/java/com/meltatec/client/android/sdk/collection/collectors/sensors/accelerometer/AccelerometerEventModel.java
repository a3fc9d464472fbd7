/*
 * Immutable record of one accelerometer sample: context ID, event ID, timestamp and the three
 * truncated axis values, written out as a positional JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class AccelerometerEventModel extends StaticCollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final double x;
    private final double y;
    private final double z;

    public AccelerometerEventModel(int contextID, long eventID, long timestamp, double x, double y, double z) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.z = z;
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

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final double getZ() {
        return this.z;
    }

    @Override
    public final JSONArray toJSONArray() throws JSONException {
        // The put order fixes the layout, such as [3, 17, timestamp, 0.12, -0.5, 9.81]; org.json
        // throws JSONException if a double is NaN or infinite.
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(this.contextID);
        jSONArray.put(this.eventID);
        jSONArray.put(this.timestamp);
        jSONArray.put(this.x);
        jSONArray.put(this.y);
        jSONArray.put(this.z);
        return jSONArray;
    }
}
