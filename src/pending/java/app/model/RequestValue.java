/*
 * Singleton supplier returning RequestSettings.requestValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class RequestValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new RequestValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return RequestSettings.requestValue();
    }

    private RequestValue() {
    }
}
