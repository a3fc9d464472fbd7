/*
 * Builds one JSON object from data items, keyed by each item's group; every collection item in
 * that group is added as its own JSON array inside the group's array.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.backend.DataItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;
import com.meltatec.client.android.sdk.wrappers.JsonFactory;

import java.util.Collection;


import org.json.JSONException;
import org.json.JSONObject;

public final class DataSerializer {

   private final JsonFactory jsonFactory;

   public DataSerializer(JsonFactory jsonFactory) {
      Intrinsics.checkNotNull(jsonFactory, ""); //$NON-NLS-1$

      this.jsonFactory = jsonFactory;
   }

   public final JSONObject serialize(Collection<DataItem> items) throws MissingStaticFieldNameException, JSONException {
      Intrinsics.checkNotNull(items, ""); //$NON-NLS-1$

      JSONObject jsonDataObject = jsonFactory.createJson();

      for (DataItem dataItem : items) {
         String currentGroup = dataItem.getGroup();

         // Seeding the group with an empty array makes accumulate append even the first entry, so
         // a group with one collection item still maps to an array, and a group with none maps to
         // an empty one.
         if (!jsonDataObject.has(currentGroup)) {
            jsonDataObject.put(currentGroup, jsonFactory.createJArray());
         }

         for (CollectionItem collectionItem : dataItem.getData()) {
            jsonDataObject.accumulate(currentGroup, collectionItem.toJSONArray());
         }
      }
      return jsonDataObject;
   }
}
