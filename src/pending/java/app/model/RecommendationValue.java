/*
 * Singleton supplier returning RecommendationSettings.value() on each get; the private constructor
 * makes INSTANCE the only instance.
 */
package app.model;

final class RecommendationValue implements ValueSupplier {
    static final ValueSupplier INSTANCE = new RecommendationValue();

    @Override
    public final Object get() {
        Setting<Long> setting = SettingDefaults.longSetting;
        return RecommendationSettings.value();
    }

    private RecommendationValue() {
    }
}
