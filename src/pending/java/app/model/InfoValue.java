/*
 * Singleton supplier whose get casts CoreSettings.infoValue() to int and returns it boxed as an
 * Integer.
 */
package app.model;

final class InfoValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new InfoValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return Integer.valueOf((int) CoreSettings.infoValue());
    }

    private InfoValue() {
    }
}
