package app.model;

/**
 * The account's preference store. Its reads and writes are looked up by name on a class resolved
 * at runtime, so callers use no members of this type.
 */
public class PreferenceStore {
}
