/*
 * Singleton supplier returning PolicySettings.value() on each get; the private constructor makes
 * INSTANCE the only instance.
 */
package app.model;

final class PolicyValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PolicyValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return PolicySettings.value();
    }

    private PolicyValue() {
    }
}
