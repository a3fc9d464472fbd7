package app.model;

// Hints a reader may be given; the readers here take none.
public enum DecodeHint {
}
