/*
 * Holds one static Long setting, created when the class is first loaded.
 */
package app.model;

final class SettingHolder {
    static final Setting<Long> longSetting = new Setting<>();

    private SettingHolder() {
    }
}
