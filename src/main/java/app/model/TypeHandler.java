package app.model;

// Handles values of one type for a TypedRegistry.
public interface TypeHandler<T> {
}
