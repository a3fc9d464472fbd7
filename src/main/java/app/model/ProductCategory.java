/*
 * Lists the product, information, hint and news categories, each with a fixed int value, and makes
 * them Parcelable. Parcels carry the constant's ordinal rather than its value, so reading one back
 * depends on the declaration order staying unchanged. An out-of-range ordinal reads as null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ProductCategory implements Parcelable {

    PRODUCT_PAYMENTS(100),
    PRODUCT_SAVINGS(110),
    PRODUCT_INVESTMENST(120),
    PRODUCT_MORTGAGE(130),
    PRODUCT_INSURANCE(140),

    INFORMATION_BANK(200),
    INFORMATION_MOBILE_APP(210),
    INFORMATION_INTEREST(220),

    PERSONAL_HINT(300),

    NEWS(400),

    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    ProductCategory(final int value) {
        this.value = value;
    }

    @NonNull
    public static final Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
        @Nullable
        @Override
        public final ProductCategory createFromParcel(Parcel input) {
            final int ordinal = input.readInt();
            // There are 11 constants, so ordinals outside 0..10, such as a corrupt -1 or 11, give
            // null instead of an exception.
            if (ordinal >= 0 && ordinal < values().length) {
                return values()[ordinal];
            }
            return null;
        }

        @Override
        public final ProductCategory[] newArray(final int size) {
            return new ProductCategory[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel output, final int flags) {
        try {
            final int ordinal;
            // The ordinal is looked up reflectively.
            try {
                // The value written equals ordinal(), for example 2 for PRODUCT_INVESTMENST.
                ordinal = (int) ProductCategory.class.getMethod("ordinal").invoke(this);
            } catch (final Throwable t) {
                // Unwraps a wrapping exception, such as the InvocationTargetException from invoke,
                // so that the exception thrown by ordinal() itself propagates.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            output.writeInt(ordinal);
        } catch (final Throwable t) {
            // writeToParcel declares no checked exceptions, so checked ones reach the caller
            // through this path unwrapped.
            throw rethrow(t);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
