package app.model;

public final class PixieFlags implements PixieFlagsSource {
    public static final ConfigFlag<Boolean> pixieEes = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.module.pixie.ees", false);

    @Override
    public final boolean isEesEnabled() {
        return pixieEes.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
