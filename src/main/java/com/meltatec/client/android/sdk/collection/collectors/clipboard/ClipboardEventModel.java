/*
 * Immutable record of one clipboard event that toJSONArray writes as a six-slot positional JSON
 * array: context ID, event ID, timestamp, event kind, hash, then text. Whatever reads the array
 * depends on this slot order.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;

public final class ClipboardEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final ClipEventType eventType;
    private final int hash;
    private final String text;

    public ClipboardEventModel(int contextID, long eventID, long timestamp, ClipEventType eventType, int hash, String text) {
        super();
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.hash = hash;
        this.text = text;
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

    public final ClipEventType getEventType() {
        return this.eventType;
    }

    public final String getText() {
        return this.text;
    }

    public final int getHash() {
        return this.hash;
    }

    @Override
    public final JSONArray toJSONArray() {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.eventID);
        arr.put(this.timestamp);
        // Writes the enum's ordinal rather than its name, so CUT becomes 2; a null eventType
        // throws here.
        arr.put(this.eventType.ordinal());
        arr.put(this.hash);
        // The text goes through the inherited clearNull before it fills the last slot.
        arr.put(clearNull(this.text));
        return arr;
    }
}
