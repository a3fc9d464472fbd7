package app.model;

/**
 * Something that can drop what it holds.
 */
public interface Clearable {
    void clear();
}
