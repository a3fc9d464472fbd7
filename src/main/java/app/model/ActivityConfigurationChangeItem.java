/*
 * Caches availability results per minimum version in a SparseIntArray, so resolve calls the helper
 * only on a cache miss. A cached zero for a higher minimum version is reused for lower ones, and
 * clear empties the cache.
 */
package app.model;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.internal.Preconditions;

public final class ActivityConfigurationChangeItem {

    private final SparseIntArray sparseCache = new SparseIntArray();
    private PlayServicesHelper helper;

    public ActivityConfigurationChangeItem() {
        this(PlayServicesHelper.getInstance());
    }
    
    public ActivityConfigurationChangeItem(final PlayServicesHelper helper) {
        // A null helper fails here rather than at the first resolve.
        Preconditions.checkNotNull(helper);
        this.helper = helper;
    }
    
    public final int resolve(final Context context, final StyleRes.LoaderManager manager) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(manager);
        if (!manager.requiresCheck()) {
            return 0;
        }
        final int minVersion = manager.getMinVersion();
        final int lookup = lookup(context, minVersion);
        if (lookup != -1) {
            return lookup;
        }
        int size = 0;
        int key;
        int n = 0;
        while (true) {
            // Keys are scanned in ascending order. On reaching the end, n takes lookup, which is
            // -1 here, so the helper is called.
            if (size >= this.sparseCache.size()) {
                n = lookup;
                break;
            }
            key = this.sparseCache.keyAt(size);
            // a zero result cached for a higher version is reused
            if (key > minVersion && this.sparseCache.get(key) == 0) {
                break;
            }
            ++size;
        }
        // Example: with cache {5:0} and minVersion 3, key 5 exceeds 3 with value 0, so n stays 0
        // and 3 is cached as 0 without calling the helper.
        if (n == -1) {
            n = this.helper.isGooglePlayServicesAvailable(context, minVersion);
        }
        this.sparseCache.put(minVersion, n);
        return n;
    }
    
    /**
     * The context is ignored, and -1 marks an absent entry, so a stored -1 cannot be told apart
     * from a miss.
     */
    public final int lookup(final Context context, final int n) {
        return this.sparseCache.get(n, -1);
    }
    
    public final void clear() {
        this.sparseCache.clear();
    }
}
