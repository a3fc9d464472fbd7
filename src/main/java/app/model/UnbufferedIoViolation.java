/*
 * Implements StyleableRes with a static createBundle and equals and hashCode overrides, and each
 * of the three throws NoSuchMethodError whenever called.
 */
package app.model;

public final class UnbufferedIoViolation implements StyleableRes {

    public static android.os.Bundle createBundle() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
