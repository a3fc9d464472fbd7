package app.model;

// The kind of value a TypeLookup finds.
public final class LookupType {
}
