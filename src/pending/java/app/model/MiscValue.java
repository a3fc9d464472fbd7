/*
 * Singleton supplier returning MiscSettings.value() unchanged; the private constructor makes
 * INSTANCE the only instance.
 */
package app.model;

final class MiscValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new MiscValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return MiscSettings.value();
    }

    private MiscValue() {
    }
}
