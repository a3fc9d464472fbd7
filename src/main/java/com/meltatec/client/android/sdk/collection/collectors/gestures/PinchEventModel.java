/*
 * Holds one pinch gesture sample as immutable values. It serializes the sample as a positional
 * JSON array, not keyed fields, so readers depend on the order contextID, eventID, timestamp,
 * focusX, focusY, scaleFactor.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class PinchEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float focusX;
    private final float focusY;
    private final float scaleFactor;

    public PinchEventModel(int contextID, long eventID, long timestamp, float focusX, float focusY, float scaleFactor) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleFactor = scaleFactor;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final long getEventID() {
        return this.eventID;
    }

    public final float getFocusX() {
        return this.focusX;
    }

    public final float getFocusY() {
        return this.focusY;
    }

    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONArray toJSONArray() throws JSONException {
        // This order is the wire format, and reordering or inserting a put shifts every later
        // index. Float fields widen to double, so 0.1f is written as 0.10000000149011612. A NaN or
        // infinite value makes put throw JSONException.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.contextID);
        jsonArray.put(this.eventID);
        jsonArray.put(this.timestamp);
        jsonArray.put(this.focusX);
        jsonArray.put(this.focusY);
        jsonArray.put(this.scaleFactor);
        return jsonArray;
    }
}
