/*
 * Holds one tap sample as immutable values and serializes it as a five-element positional JSON
 * array in the order contextID, eventID, timestamp, x, y.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class TapEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float x;
    private final float y;

    public TapEventModel(int contextID, long eventID, long timestamp, float x, float y) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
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

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public final JSONArray toJSONArray() throws JSONException {
        // Consumers read by index, so this order must stay as it is. The x and y values widen from
        // float to double on put, and a NaN or infinite coordinate makes put throw JSONException.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.contextID);
        jsonArray.put(this.eventID);
        jsonArray.put(this.timestamp);
        jsonArray.put(this.x);
        jsonArray.put(this.y);
        return jsonArray;
    }

}
