package app.model;

// A field of a form that takes input.
public class InputField {
}
