/*
 * Singleton supplier returning CoreSettings.templateValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class TemplateValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new TemplateValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return CoreSettings.templateValue();
    }

    private TemplateValue() {
    }
}
