package app.model;

public class Callback<T> {
    private CallbackKey key;

    public Callback(String key) {
        this.key = new CallbackKey(key, (byte) 0);
    }

    /**
     * Both handlers do nothing by default, so subclasses override only the outcome they need.
     */
    public void onSuccess(T response) {

    }

    public void onError(T response) {

    }
}
