package app.model;

/**
 * The base of a settings result; SettingsSource adds its getter.
 */
public interface BaseSettings {
}
