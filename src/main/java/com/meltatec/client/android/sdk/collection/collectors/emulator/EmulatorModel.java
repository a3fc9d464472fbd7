/*
 * Wraps one boolean, whether the device was judged an emulator, as a static collection item. It is
 * serialized by the parent's buildStatic under the Emulator collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.emulator;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class EmulatorModel extends StaticCollectionItem {
   private final boolean isEmulator;

   public EmulatorModel(boolean isEmulator) {
      this.isEmulator = isEmulator;
   }

   public final boolean isEmulator() {
      return this.isEmulator;
   }

   @Override
   public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
      // The key is looked up from CollectorID.Emulator at each call. Any
      // MissingStaticFieldNameException from that lookup or from buildStatic goes straight to the
      // caller.
      return this.buildStatic(CollectorID.Emulator.getStaticFieldName(), this.isEmulator);
   }
}
