/*
 * Singleton supplier returning ExtraSettings.watchlistValue() on each get, with nothing cached;
 * INSTANCE is the only instance.
 */
package app.model;

final class WatchlistValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new WatchlistValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return ExtraSettings.watchlistValue();
    }

    private WatchlistValue() {
    }
}
