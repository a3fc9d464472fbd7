package app.model;

import android.util.LruCache;

/** A cache of at most maxSize entries that drops the least recently used first. */
final class LruMemoryCache<K, V> extends LruCache<K, V> {
    LruMemoryCache(int maxSize) {
        super(maxSize);
    }
}
