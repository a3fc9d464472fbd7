/*
 * Immutable record of one long press: the context ID, event ID, timestamp and raw x and y
 * position. toJSONArray serializes it as a positional array with no keys.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class LongPressEventModel extends CollectionItem {
   private final int contextID;
   private final long eventID;
   private final long timestamp;
   private final float x;
   private final float y;

   public LongPressEventModel(int contextID, long eventID, long timestamp, float x, float y) {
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
      // Values are positional, so the order of the put calls defines the format. For example,
      // contextID 3, eventID 12, timestamp 1000, x 10.5 and y 20.5 give [3,12,1000,10.5,20.5].
      JSONArray array = new JSONArray();
      array.put(this.contextID);
      array.put(this.eventID);
      array.put(this.timestamp);
      // The float is widened to double, and Android's JSONArray.put(double) throws JSONException
      // for NaN or infinite values.
      array.put(this.x);
      array.put(this.y);
      return array;
   }
}
