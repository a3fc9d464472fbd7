package app.model;

/**
 * Looks up the value of a key in a section.
 */
interface ValueLookup {
    String lookup(String section, String key);
}
