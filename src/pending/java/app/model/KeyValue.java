/*
 * Singleton supplier returning CoreSettings.keyValue() unchanged; the private constructor makes
 * INSTANCE the only instance.
 */
package app.model;

final class KeyValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new KeyValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return CoreSettings.keyValue();
    }

    private KeyValue() {
    }
}
