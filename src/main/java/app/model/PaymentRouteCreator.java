package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a single int as an ordinal, so reordering or inserting PaymentRoute constants changes
 * which constant an existing parcel restores.
 */
final class PaymentRouteCreator implements Parcelable.Creator<PaymentRoute> {
    // Restores the constant from its ordinal; an unknown ordinal gives null
    @Override
    public PaymentRoute createFromParcel(final Parcel source) {
        final int ord = source.readInt();
        if (ord >= 0 && ord < PaymentRoute.values().length) {
            return PaymentRoute.values()[ord];
        } else {
            return null;
        }
    }


    @Override
    public PaymentRoute[] newArray(final int size) {
        return new PaymentRoute[size];
    }

}
