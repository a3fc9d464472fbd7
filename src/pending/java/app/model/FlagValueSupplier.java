package app.model;

final class FlagValueSupplier implements ValueSupplier {
    /**
     * A single shared instance; the private constructor blocks other instances.
     */
    static final ValueSupplier INSTANCE = new FlagValueSupplier();

    private FlagValueSupplier() {
    }

    @Override
    public final Object get() {
        // Touches the flag so that ConfigFlags is initialized before the value is read.
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagValues.currentValue();
    }
}
