/*
 * Caches, per content URI, the key/value rows a ContentResolver returns for a two-column
 * projection. getInstance hands out one shared object per URI from a static registry, and each
 * object registers a content observer when it is built. getMap loads the rows lazily on first use
 * and keeps them until invalidate clears them, and getValue looks keys up in that map. clearAll
 * unregisters every observer and empties the registry, so later getInstance calls build new
 * objects.
 */
package app.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ComplexColor implements ConfigurationBoundResourceCache {
   private final android.content.ContentResolver resolver;
   private final android.net.Uri uri;
   /**
    * Registry keyed only by URI and guarded by the class monitor in getInstance and clearAll.
    */
   private static final java.util.Map<android.net.Uri, ComplexColor> instances = new ArrayMap<android.net.Uri, ComplexColor>();
   private final android.database.ContentObserver observer = new SplitAssetLoader(this, null);
   private final java.lang.Object lock = new java.lang.Object();
   /**
    * Volatile so the unlocked read in getMap sees a map published under lock; null means not
    * loaded yet or invalidated.
    */
   private volatile java.util.Map<java.lang.String, java.lang.String> cachedMap;
   private final java.util.List<CompatibilityInfo> listeners = new java.util.ArrayList<>();
   public static final java.lang.String[] PROJECTION = new java.lang.String[]{"key", "value"};

   private ComplexColor(android.content.ContentResolver resolver, android.net.Uri uri) {
      if (resolver == null) {
         throw null;
      } else if (uri == null) {
         throw null;
      } else {
         this.resolver = resolver;
         this.uri = uri;
         resolver.registerContentObserver(uri, false, this.observer);
      }
   }

   static void clearAll() {
      synchronized (ComplexColor.class) {
         for (ComplexColor color : instances.values()) {
            color.resolver.unregisterContentObserver(color.observer);
         }
         instances.clear();
      }
   }

   public static ComplexColor getInstance(android.content.ContentResolver resolver, android.net.Uri uri) {
      synchronized (ComplexColor.class) {
         ComplexColor complexColor = instances.get(uri);
         if (complexColor == null) {
            // If registering the observer throws SecurityException, nothing is stored and null is
            // returned; a later call for an already cached URI gets the existing object whatever
            // resolver it passes.
            try {
               complexColor = new ComplexColor(resolver, uri);
               try {
                  instances.put(uri, complexColor);
               } catch (SecurityException e) {
               }
            } catch (SecurityException e) {
            }
         }
         return complexColor;
      }
   }

   final Map loadMap() {
      Cursor cursor = this.resolver.query(this.uri, PROJECTION, null, null, null);
      if (cursor == null) {
         return Collections.emptyMap();
      }
      try {
         int count = cursor.getCount();
         if (count == 0) {
            return Collections.emptyMap();
         }
         // Small results use the array-backed map, larger ones a HashMap.
         Map map = count <= 256 ? new ArrayMap<String, String>(count) : new HashMap<String, String>(count, 1.0F);
         while (cursor.moveToNext()) {
            // A duplicate key keeps the value from its last row.
            map.put(cursor.getString(0), cursor.getString(1));
         }
         return map;
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Object getValue(String str) {
      return this.getMap().get(str);
   }

   public final Map<java.lang.String, java.lang.String> getMap() {
      Map map = this.cachedMap;
      if (map == null) {
         synchronized (this.lock) {
            // Second check under the lock so only one thread queries the provider.
            map = this.cachedMap;
            if (map == null) {
               // Disk reads are allowed for the query, and the previous policy is restored in
               // finally.
               StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
               try {
                  map = DrawableCache.loadValues(this::loadMap);
               } catch (SecurityException | SQLiteException | IllegalStateException e) {
                  Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                  // On failure the cache stays null, so the next call retries the query; callers
                  // meanwhile get an empty map.
                  map = null;
               } finally {
                  StrictMode.setThreadPolicy(threadPolicy);
               }
               this.cachedMap = map;
            }
         }
      }
      return map == null ? Collections.emptyMap() : map;
   }

   public final void invalidate() {
      synchronized (this.lock) {
         this.cachedMap = null;
         XmlResourceParser.reset();
      }
      // After the cache is cleared, getMap is called on each listener under this object's monitor
      // rather than the lock.
      synchronized (this) {
         for (CompatibilityInfo info : this.listeners) {
            info.getMap();
         }
      }
   }
}
