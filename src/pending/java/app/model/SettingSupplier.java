package app.model;

/**
 * Supplies the value returned by {@link SettingReader#readValue()}.
 */
final class SettingSupplier implements ValueSupplier {

    /**
     * The single shared instance; the private constructor prevents others.
     */
    static final ValueSupplier INSTANCE = new SettingSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure SettingRegistry is initialized.
        Setting<Long> longSetting = SettingRegistry.longSetting;
        // Must follow the field read above, so the registry is initialized before reading.
        return SettingReader.readValue();
    }

    private SettingSupplier() {
    }
}
