/*
 * Holds one static Long setting, created when the class first loads.
 */
package app.model;

final class SettingDefaults {
    static final Setting<Long> longSetting = new Setting<>();

    private SettingDefaults() {
    }
}
