/*
 * Computes a value lazily, once, from a HorizontalScrollView initializer and caches it, using
 * double-checked locking on a volatile field. The shared UNINITIALIZED sentinel marks an unset
 * value. The lock is this object unless another is supplied.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DialerFilter<T> implements DatePickerSpinnerDelegate<T>, java.io.Serializable {
    private volatile Object _value;
    private HorizontalScrollView<? extends T> initializer;
    private final Object lock;

    public DialerFilter(final HorizontalScrollView initializer) {
        this(initializer, null);
    }

    private DialerFilter(final HorizontalScrollView<? extends T> initializer, final Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "");
        this.initializer = initializer;
        this._value = DayPickerPagerAdapter.UNINITIALIZED;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public final T getValue() {
        Object value = this._value;
        if (value != DayPickerPagerAdapter.UNINITIALIZED) {
            return (T)value;
        }

        // This second check runs under the lock. Another thread may have computed the value while
        // this one waited, and that result is returned without calling invoke again.
        synchronized (this.lock) {
            value = this._value;
            if (value == DayPickerPagerAdapter.UNINITIALIZED) {
                final HorizontalScrollView<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                value = initializer.invoke();

                this._value = value;
                // Dropping the initializer after a successful call lets it be garbage collected.
                // If invoke throws, neither field changes, and the next getValue tries again.
                this.initializer = (HorizontalScrollView<T>) null;
            }
            return (T)value;
        }
    }

    @Override
    public final java.lang.String toString() {
        // The field is read directly, so printing an unset instance does not trigger the
        // computation.
        boolean valueInit = this._value != DayPickerPagerAdapter.UNINITIALIZED;
        return valueInit
                ? java.lang.String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serialization writes a DatePicker holding the computed value in place of this object, so
     * serializing forces the value to be computed.
     */
    private final Object writeReplace() {
        return new DatePicker<>(this.getValue());
    }


}
