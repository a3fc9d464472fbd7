package app.model;

/**
 * Declares no members; only the default constructor exists.
 */
final class EmptyMarker {}
