package app.model;

// The parser PhoneNumbers starts with: it has nothing to parse with.
public final class MetaKeyKeyListener implements NumberParser {
}
