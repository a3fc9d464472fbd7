/*
 * Wraps another provider so that it is called on first use and its result is cached for all later
 * calls, across threads. A volatile read of a sentinel lets the fast path skip locking. First use
 * locks, calls the wrapped provider, publishes the value and then drops the provider reference.
 */
package app.model;

public final class LazyProvider<T> implements CheckedTextView<T> {

    /**
     * Private sentinel that no provider can return, so even a null result counts as cached.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile CheckedTextView<T> provider;
    private volatile Object value = UNINITIALIZED;

    public LazyProvider(CheckedTextView<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T provide() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.provide();

                    // A value stored meanwhile means the provider called back into this one.
                    Object intermediateResult = value;
                    // A PlaceholderValue stored during the call does not count as a real result
                    // and is overwritten.
                    boolean initialized = intermediateResult != UNINITIALIZED
                            && !(intermediateResult instanceof PlaceholderValue);
                    if (initialized && intermediateResult != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different"
                                        + " results: " + intermediateResult + " & " + result + "."
                                        + " This is likely due to a circular dependency.");
                    }

                    value = result;
                    provider = null; // The specified function object is no longer needed.
                    // Let's GC it.
                }
            }
        }
        return (T) result;
    }
}
