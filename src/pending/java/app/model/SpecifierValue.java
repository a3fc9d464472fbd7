/*
 * Singleton supplier returning ExtraSettings.specifierValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class SpecifierValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new SpecifierValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return ExtraSettings.specifierValue();
    }

    private SpecifierValue() {
    }
}
