package app.model;

/** A value that may become available later; get gives null until then. */
public interface LazyValue<T> {
    T get();
}
