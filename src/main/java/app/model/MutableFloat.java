package app.model;

// Gives its value when asked; the value may be made only then.
public interface MutableFloat {
    Object read();
}
