package app.model;

/** Marks a value that stands in until a scoped provider has produced the real one. */
final class PlaceholderValue {
}
