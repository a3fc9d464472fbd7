package app.model;

// Told about the values of a ListenerRegistry.
public interface ValueListener<T> {
}
