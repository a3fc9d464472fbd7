package app.model;

/** The bounds error state an ActivityHost gives. */
public class BoundsError {
}
