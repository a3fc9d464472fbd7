/*
 * Gathers one response per key and reports once all have arrived. The constructor registers the
 * keys with null values, and each read call stores a response and a request id and counts down. On
 * the last call the callback gets a SystemApi over all responses when any failed, otherwise the
 * map of request ids.
 */
package app.model;

public final class SharedPreferencesImpl {
    private boolean dirty;
    private androidx.collection.ArrayMap<ActivityManagerNative<?>, com.google.android.gms.common.ConnectionResult> values;
    private int pending;
    private androidx.collection.ArrayMap<ActivityManagerNative<?>, java.lang.String> names;
    private PreferenceCategory<java.util.Map<ActivityManagerNative<?>, java.lang.String>> callback;

    public SharedPreferencesImpl(java.lang.Iterable<ActivityManagerNative<?>> keys, PreferenceCategory<java.util.Map<ActivityManagerNative<?>, java.lang.String>> callback) {
        values = new androidx.collection.ArrayMap<>();
        names = new androidx.collection.ArrayMap<>();
        for (ActivityManagerNative<?> key : keys)
            values.put(key, null);
        // Counts distinct keys, since ArrayMap keeps one entry per key; with no keys it starts at
        // 0, and later calls count below it, so the callback never fires.
        pending = values.size();
        this.callback = callback;
    }

    public final java.util.Set<ActivityManagerNative<?>> keySet() {
        return values.keySet();
    }

    public final void read(ActivityManagerNative<?> key, com.google.android.gms.common.ConnectionResult response, java.lang.String requestId) {
        values.put(key, response);
        names.put(key, requestId);
        --pending;
        if (!response.isSuccess())
            dirty = true;
        if (pending == 0) {
            if (dirty) {
                SystemApi result = new SystemApi(values);
                callback.write(result);
            } else {
                callback.read(names);
            }
        }
    }
}
