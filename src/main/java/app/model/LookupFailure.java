package app.model;

// A failed lookup of a class member.
public interface LookupFailure {
}
