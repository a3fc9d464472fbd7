package app.model;

import java.util.ArrayList;
import java.util.List;

public class Callback<T> {
    private CallbackKey key;
    // Objects in flight (posted runnables, services being bound), held here until they are done.
    private final List<T> pending = new ArrayList<>();

    public Callback(String key) {
        this.key = new CallbackKey(key, (byte) 0);
    }

    public synchronized void add(T item) {
        this.pending.add(item);
    }

    public synchronized void remove(T item) {
        this.pending.remove(item);
    }

    public synchronized void clear() {
        this.pending.clear();
    }

    /**
     * Both handlers do nothing by default, so subclasses override only the outcome they need.
     */
    public void onSuccess(T response) {

    }

    public void onError(T response) {

    }
}
