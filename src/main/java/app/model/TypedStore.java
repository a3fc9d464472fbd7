package app.model;

public class TypedStore {
}
