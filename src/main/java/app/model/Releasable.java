package app.model;

// Holds something to let go of when done.
public interface Releasable {
}
