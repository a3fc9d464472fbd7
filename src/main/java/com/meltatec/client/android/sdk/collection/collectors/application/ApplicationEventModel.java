/*
 * Immutable record of one application foreground or background transition, holding a context ID,
 * event ID, timestamp and location, and serialized positionally as a JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class ApplicationEventModel extends CollectionItem {
    private final ApplicationLocation applicationLocation;
    private final int contextID;
    private final long eventID;
    private final long timestamp;

    public ApplicationEventModel(int contextID, long eventID, long timestamp, ApplicationLocation applicationLocation) {
        Intrinsics.checkNotNullParameter(applicationLocation, "");
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.applicationLocation = applicationLocation;
    }

    public final ApplicationLocation getApplicationLocation() {
        return this.applicationLocation;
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

    /**
     * The field order is fixed as contextID, eventID, timestamp, location. The location is written
     * as its enum ordinal, so reordering the ApplicationLocation constants changes the emitted
     * numbers.
     */
    @Override
    public final JSONArray toJSONArray() {
        JSONArray array = new JSONArray();
        array.put(this.contextID);
        array.put(this.eventID);
        array.put(this.timestamp);
        array.put(this.applicationLocation.ordinal());
        return array;
    }
}
