/*
 * Singleton supplier returning PolicyManagerSettings.value() on each get; the private constructor
 * makes INSTANCE the only instance.
 */
package app.model;

final class PolicyManagerValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PolicyManagerValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return PolicyManagerSettings.value();
    }

    private PolicyManagerValue() {
    }
}
