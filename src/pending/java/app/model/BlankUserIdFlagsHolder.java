/*
 * Supplies a BlankUserIdFlagsImpl through a ValueSource wrapped by ValueSources.memoize. The
 * static INSTANCE lets isEnabled read shouldRejectBlankUserId without the caller holding a holder.
 */
package app.model;

public final class BlankUserIdFlagsHolder implements ValueSource {
    private static final BlankUserIdFlagsHolder INSTANCE = new BlankUserIdFlagsHolder();
    private final ValueSource<BlankUserIdFlags> source;

    public BlankUserIdFlagsHolder() {
        ValueSource instanceSource = ValueSources.of(new BlankUserIdFlagsImpl());
        this.source = ValueSources.memoize(instanceSource);
    }

    public final BlankUserIdFlags get() {
        return this.source.value();
    }

    @Override
    public final Object value() {
        return get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().shouldRejectBlankUserId();
    }
}
