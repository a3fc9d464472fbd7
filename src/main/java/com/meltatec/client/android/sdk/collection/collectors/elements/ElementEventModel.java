/*
 * Represents one element event as an immutable record of context, event id, timestamp, event type,
 * trust flag, hash, length and element value. It serializes that record to a positional JSON
 * array. The constructor rejects null references. toJSONArray turns the two enums into ordinals
 * and appends a constant trailer, so the output holds only numbers and one string.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.CollectionItem;


import org.json.JSONArray;

@SuppressWarnings("WeakerAccess")
public final class ElementEventModel extends CollectionItem {

    private final int contextID;

    private final long eventID;

    private final long timestamp;

    public final ElementEventType getType() {
        return type;
    }

    private final ElementEventType type;

    public final int getHash() {
        return hash;
    }

    public final int getLength() {
        return length;
    }

    public final IsTrusted isTrusted() {
        return isTrusted;
    }

    public ElementEventModel(final int contextID,
                             final long eventID,
                             final long timestamp,
                             final ElementEventType type,
                             final int hash,
                             final IsTrusted isTrusted,
                             final int length,
                             final String elementValue) {
        // Every reference field is null-checked here, so toJSONArray can call ordinal() and put
        // the value without further checks.
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(isTrusted, "");
        Intrinsics.checkNotNullParameter(elementValue, "");
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.type = type;
        this.hash = hash;
        this.isTrusted = isTrusted;
        this.length = length;
        this.elementValue = elementValue;
    }

    public final int getContextID() {
        return contextID;
    }

    public final String getElementValue() {
        return elementValue;
    }

    public final long getEventID() {
        return eventID;
    }

    private final int hash;

    private final IsTrusted isTrusted;

    private final int length;

    public final long getTimestamp() {
        return timestamp;
    }

    private final String elementValue;

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public final JSONArray toJSONArray() {
        final JSONArray json = new JSONArray();
        json.put(this.contextID);
        json.put(this.eventID);
        json.put(this.timestamp);
        // Enums are written as ordinal(), so reordering the constants of ElementEventType or
        // IsTrusted changes the emitted numbers.
        json.put(this.type.ordinal());
        // isTrusted is written before hash even though the constructor takes hash first; the array
        // order, not the parameter order, defines the layout.
        json.put(this.isTrusted.ordinal());
        json.put(this.hash);
        json.put(this.length);
        json.put(this.elementValue);
        // Every array ends with the constant -1 as its ninth element.
        json.put(-1);
        return json;
    }
}
