/*
 * Singleton supplier returning QuotaSettings.value() unchanged; the private constructor makes
 * INSTANCE the only instance.
 */
package app.model;

final class QuotaValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new QuotaValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return QuotaSettings.value();
    }

    private QuotaValue() {
    }
}
