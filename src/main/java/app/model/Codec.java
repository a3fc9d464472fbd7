package app.model;

// Turns values into their encoded form and back.
public interface Codec {
}
