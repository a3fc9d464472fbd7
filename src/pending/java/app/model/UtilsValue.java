/*
 * Singleton supplier returning ExtraSettings.utilsValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class UtilsValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new UtilsValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return ExtraSettings.utilsValue();
    }

    private UtilsValue() {
    }
}
