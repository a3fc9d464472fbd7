/*
 * Adds access to a ProfileRecord2 settings record on top of BaseSettings.
 */
package app.model;

public interface SettingsSource extends BaseSettings {
    ProfileRecord2 getSettings();
}
