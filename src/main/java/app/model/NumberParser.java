package app.model;

// What PhoneNumbers parses with; MetaKeyKeyListener until a source gives a real one.
public interface NumberParser {
}
