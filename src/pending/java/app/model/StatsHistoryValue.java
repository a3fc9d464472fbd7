/*
 * Singleton supplier returning ExtraSettings.statsHistoryValue() on each get; the private
 * constructor makes INSTANCE the only instance.
 */
package app.model;

final class StatsHistoryValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new StatsHistoryValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return ExtraSettings.statsHistoryValue();
    }

    private StatsHistoryValue() {
    }
}
