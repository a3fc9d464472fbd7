/*
 * Singleton supplier returning ScoreSettings.value() unchanged; the private constructor makes
 * INSTANCE the only instance.
 */
package app.model;

final class ScoreValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ScoreValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return ScoreSettings.value();
    }

    private ScoreValue() {
    }
}
