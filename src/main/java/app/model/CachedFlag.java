/*
 * Resolves a flag value: a non-null argument to getValue is returned as is, and otherwise the
 * result comes from a loader or from defaultValue, depending on whether FlagCacheState.sCache
 * exists and which thread calls. A read off the main thread first reloads the refreshedValue of
 * every record in FlagRegistry.sRecords under the class-wide LOCK, and main-thread reads use those
 * values.
 */
package app.model;

import java.util.Iterator;

public final class CachedFlag<V> {
  private static final Object LOCK = new Object();
  private final Object        cacheLock = new Object();
  private volatile V          cachedValue = null;
  private final String        name;
  /**
   * Set only by a registry-wide reload; while it is null, main-thread reads get defaultValue.
   */
  private volatile V          refreshedValue = null;
  private final V             defaultValue;
  private final V             fallbackValue;
  private final ValueSupplier<V> loader;

  public final V getValue(V v) {
    synchronized(cacheLock) {
      if (v != null) {
        return v;
      }
    }
    // With no shared cache, neither the loader nor refreshedValue is consulted.
    if (FlagCacheState.sCache != null) {
      synchronized(LOCK) {
        if (ThreadChecks.isMainThread()) {
          return refreshedValue == null ? defaultValue : refreshedValue;
        }
      }
      // Off the main thread, every registered flag is reloaded before this one is read.
      try {
        // A SecurityException anywhere in this loop ends the reload, so later records keep their
        // previous refreshed values.
        Iterator it = FlagRegistry.sRecords.iterator();
        while (it.hasNext()) {
          CachedFlag record = (CachedFlag) it.next();
          if (ThreadChecks.isMainThread()) {
            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
          }
          // A loader that throws IllegalStateException leaves its record's refreshed value null,
          // so main-thread reads of that flag get its default.
          V load = null;
          try {
            ValueSupplier<V> recordLoader = record.loader;
            if (recordLoader != null) {
              load = recordLoader.get();
            }
          } catch (IllegalStateException e) {
          }
          synchronized(LOCK) {
            record.refreshedValue = load;
          }
        }
      } catch (SecurityException e) {
      }
      // The result comes from a fresh call to this flag's own loader, not from the refreshedValue
      // just stored.
      ValueSupplier<V> ownLoader = this.loader;
      if (ownLoader == null) {
        return this.defaultValue;
      }
      try {
        return ownLoader.get();
      } catch (SecurityException e) {
        return this.defaultValue;
      }catch (IllegalStateException e) {
        return this.defaultValue;
      }
    } else {
      return this.defaultValue;
    }
  }

  CachedFlag(String name, V defaultValue, V fallbackValue, ValueSupplier<V> valueLoader, FlagOrigin origin) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.fallbackValue = fallbackValue;
    this.loader = valueLoader;
  }

  public final String getName() {
    return this.name;
  }
}
