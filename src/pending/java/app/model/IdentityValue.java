/*
 * Singleton supplier whose get casts CoreSettings.identityValue() to int and returns it boxed as
 * an Integer, reading afresh each call.
 */
package app.model;

final class IdentityValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new IdentityValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return Integer.valueOf((int) CoreSettings.identityValue());
    }

    private IdentityValue() {
    }
}
