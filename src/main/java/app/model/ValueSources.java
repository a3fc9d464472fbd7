/*
 * Builds ValueSource instances: of always returns its given value, and memoize asks its source
 * once and then repeats that answer.
 */
package app.model;

/**
 * Value sources over a fixed value, or remembering the first value of another source.
 */
public final class ValueSources {

    private ValueSources() {
    }

    public static <V> ValueSource<V> of(final V value) {
        return new ValueSource<V>() {
            @Override
            public V value() {
                return value;
            }
        };
    }

    public static <V> ValueSource<V> memoize(final ValueSource<V> source) {
        return new ValueSource<V>() {
            private boolean read;
            private V value;

            @Override
            public synchronized V value() {
                // A flag rather than a null check marks the first call, so a null result is
                // remembered too.
                if (!read) {
                    value = source.value();
                    read = true;
                }
                return value;
            }
        };
    }
}
