package app.model;

import androidx.collection.ArrayMap;

// A map kept in two arrays, for few entries.
public class OnClickListener<K, V> extends ArrayMap<K, V> {
    public OnClickListener() {
    }

    public OnClickListener(int capacity) {
        super(capacity);
    }
}
