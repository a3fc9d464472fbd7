/*
 * Immutable record of one touch sample that serializes to a 20-element positional JSON array. The
 * constructor takes fourteen values in the same relative order in which they are written.
 * toJSONArray places fixed literals between them at set positions, so a reader must rely on each
 * element's index rather than on a key.
 */
package com.meltatec.client.android.sdk.collection.collectors.touch;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class TouchEventModel extends CollectionItem {

    private final int contextID;
    private final long eventID;
    private final int eventType;
    private final int hash;
    private final double majorAxis;
    private final double minorAxis;
    private final double size;
    private final int sourceType;
    private final long timestamp;
    private final double touchAreaOrientation;
    private final int touchIndex;
    private final float touchPressure;
    private final int x;
    private final int y;

    /**
     * No argument is checked or rescaled; each value, including the doubles and the float
     * pressure, is stored exactly as given.
     */
    public TouchEventModel(int contextID, long eventID, long timestamp, int eventType, int hash, int x, int y, int touchIndex, double majorAxis, double minorAxis, float touchPressure, int sourceType, double size, double touchAreaOrientation) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.hash = hash;
        this.x = x;
        this.y = y;
        this.touchIndex = touchIndex;
        this.majorAxis = majorAxis;
        this.minorAxis = minorAxis;
        this.touchPressure = touchPressure;
        this.sourceType = sourceType;
        this.size = size;
        this.touchAreaOrientation = touchAreaOrientation;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final long getEventID() {
        return this.eventID;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final int getHash() {
        return this.hash;
    }

    public final double getMajorAxis() {
        return this.majorAxis;
    }

    public final double getMinorAxis() {
        return this.minorAxis;
    }

    public final double getSize() {
        return this.size;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final double getTouchAreaOrientation() {
        return this.touchAreaOrientation;
    }

    public final int getTouchIndex() {
        return this.touchIndex;
    }

    public final float getTouchPressure() {
        return this.touchPressure;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    @Override
    public final JSONArray toJSONArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Indexes 0 to 2 hold context ID, event ID and timestamp, the same leading order that
        // SignificantMotionEventModel uses.
        jsonArray.put(this.contextID);
        jsonArray.put(this.eventID);
        jsonArray.put(this.timestamp);
        jsonArray.put(this.eventType);
        // Index 4 is always the literal 2, between eventType at index 3 and hash at index 5.
        jsonArray.put(2);
        jsonArray.put(this.hash);
        jsonArray.put(this.x);
        jsonArray.put(this.y);
        jsonArray.put(this.touchIndex);
        jsonArray.put(this.majorAxis);
        jsonArray.put(this.minorAxis);
        // Indexes 11 through 14 are always -1 and index 15 is always 0, so touchPressure lands at
        // index 16; adding or removing a literal shifts every later field.
        jsonArray.put(-1);
        jsonArray.put(-1);
        jsonArray.put(-1);
        jsonArray.put(-1);
        jsonArray.put(0);
        jsonArray.put(this.touchPressure);
        jsonArray.put(this.sourceType);
        jsonArray.put(this.size);
        jsonArray.put(this.touchAreaOrientation);
        return jsonArray;
    }
}
