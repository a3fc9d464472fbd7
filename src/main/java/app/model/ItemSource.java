package app.model;

// A source of items of one kind.
public interface ItemSource<T> {
}
