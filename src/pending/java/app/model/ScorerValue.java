/*
 * Singleton supplier returning RequestSettings.scorerValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class ScorerValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ScorerValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return RequestSettings.scorerValue();
    }

    private ScorerValue() {
    }
}
