package app.model;

// The extra parameter type that marks a constructor as callable only from its own outer class; its
// callers pass null.
public final class AccessMarker {
    private AccessMarker() {
    }
}
