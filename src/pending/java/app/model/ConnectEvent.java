/*
 * Brings a lifecycle callback up to date with the state recorded in a cache. It calls each
 * callback step, in order, for every state already reached.
 */
package app.model;

final class ConnectEvent implements Runnable {
    private final UriFactory.ActivityLifecycleCallback manager;
    private final DevicePolicyCache cache;
    private final String key;

    ConnectEvent(DevicePolicyCache cache, UriFactory.ActivityLifecycleCallback assetManager, String str) {
        this.cache = cache;
        this.manager = assetManager;
        this.key = str;
    }

    @Override
    public final void run() {
        // Replays every lifecycle step up to the state the cache has reached.
        if (this.cache.state > 0) {
            // onCreate gets the bundle stored under this key in the saved state, or null when the
            // cache has none. State 1 triggers only this call, and a state of 0 or below triggers
            // nothing.
            this.manager.onCreate(DevicePolicyCache.getSavedState(this.cache) != null ? DevicePolicyCache.getSavedState(this.cache).getBundle(this.key) : null);
        }
        if (this.cache.state >= 2) {
            this.manager.onStart();
        }
        // For example, state 3 yields onCreate, onStart and onResume, in that order.
        if (this.cache.state >= 3) {
            this.manager.onResume();
        }
        if (this.cache.state >= 4) {
            this.manager.onStop();
        }
        if (this.cache.state >= 5) {
            this.manager.onDestroy();
        }
    }
}
