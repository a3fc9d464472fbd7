/*
 * Singleton supplier returning CoreSettings.primaryValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class PrimaryValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PrimaryValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return CoreSettings.primaryValue();
    }

    private PrimaryValue() {
    }
}
