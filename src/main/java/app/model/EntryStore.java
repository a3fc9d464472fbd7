package app.model;

/**
 * The stored entries of the settings (ChatSettings.store). Callers reach its members by
 * reflection through ClassResolver.
 */
public class EntryStore {
}
