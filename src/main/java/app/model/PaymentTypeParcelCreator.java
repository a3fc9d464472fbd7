/*
 * Reads one int from the parcel as an ordinal and returns the Gender constant at that position, or
 * null when the int is negative or not below Gender.values().length. newArray builds Gender
 * arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentTypeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        if ((ordinal < 0) || (ordinal >= Gender.values().length)) {
            return null;
        } else {
            return Gender.values()[ordinal];
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new Gender[size];
    }
}
