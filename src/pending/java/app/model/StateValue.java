/*
 * Singleton supplier returning RequestSettings.stateValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class StateValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new StateValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return RequestSettings.stateValue();
    }

    private StateValue() {
    }
}
