/*
 * Holds one immutable light-sensor reading with its context ID, event ID and timestamp. It
 * serializes the reading as a keyless positional JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.light;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class LightEventModel extends CollectionItem {
  private final int contextID;
  private final long eventID;
  private final double luminance;
  private final long timestamp;

  public LightEventModel(int contextID, long eventID, long timestamp, double luminance) {
    this.contextID = contextID;
    this.eventID = eventID;
    this.timestamp = timestamp;
    this.luminance = luminance;
  }

  public final int getContextID() {
    return this.contextID;
  }

  public final long getEventID() {
    return this.eventID;
  }

  public final double getLuminance() {
    return this.luminance;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public final JSONArray toJSONArray() throws JSONException {
    // For example, contextID 3, eventID 17, timestamp 1000 and luminance 42.5 give
    // [3,17,1000,42.5]. Unlike the gyroscope model, this array has no constant true slot.
    JSONArray array = new JSONArray();
    array.put(this.contextID);
    array.put(this.eventID);
    array.put(this.timestamp);
    array.put(this.luminance);
    return array;
  }
}
