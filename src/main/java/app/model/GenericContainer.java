package app.model;

// A container of values that a ContainerWriter writes out.
public interface GenericContainer<T> {
}
