package app.model;

// Looks up values of one kind.
public interface Lookup<T> {
}
