package app.model;

// Has an encoded form.
public interface Encodable {
}
