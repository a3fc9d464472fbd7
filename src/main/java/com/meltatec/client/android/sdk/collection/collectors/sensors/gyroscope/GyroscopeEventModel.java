/*
 * Holds one immutable gyroscope reading, made of the x, y and z axis values plus its context ID,
 * event ID and timestamp. It serializes the reading as a positional JSON array with no keys.
 * Because of that, the order of the put calls defines the output format.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class GyroscopeEventModel extends CollectionItem {
  private final int contextID;
  private final long eventID;
  private final long timestamp;
  private final double x;
  private final double y;
  private final double z;

  public GyroscopeEventModel(int contextID, long eventID, long timestamp, double x, double y, double z) {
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
    // For example, contextID 3, eventID 17, timestamp 1000 and axes 0.1, -0.2, 0.0 give
    // [3,17,1000,true,0.1,-0.2,0.0].
    JSONArray array = new JSONArray();
    array.put(this.contextID);
    array.put(this.eventID);
    array.put(this.timestamp);
    // A constant true fills the fourth slot, ahead of the axes. Removing it or moving it shifts x,
    // y and z to different positions.
    array.put(true);
    array.put(this.x);
    array.put(this.y);
    array.put(this.z);
    return array;
  }
}
