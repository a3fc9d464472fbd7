package app.model;

import java.util.HashMap;

/**
 * Values by key; type is the class of the keys, which callers check before a lookup.
 */
public class TypedStore<K, V> extends HashMap<K, V> {
    public final Class<K> type;

    public TypedStore(Class<K> type) {
        this.type = type;
    }
}
