/*
 * Exposes flag values built from FlagValuesImpl through a supplier wrapped by
 * SupplierUtils.memoize, reachable statically via isEnabled or as a ValueSupplier.
 */
package app.model;

public final class FeatureFlagHolder implements ValueSupplier {
    /**
     * isEnabled always reads this shared instance, never instances built with the public
     * constructor.
     */
    private static final FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
    private final ValueSupplier<FlagValues> delegate;

    public FeatureFlagHolder() {
        ValueSupplier supplier = SupplierUtils.of(new FlagValuesImpl());
        delegate = SupplierUtils.memoize(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.getValue().isEnabled();
    }

    public final FlagValues getValue() {
        return delegate.get();
    }

    @Override
    public final Object get() {
        return getValue();
    }
}
