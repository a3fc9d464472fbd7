/*
 * Recreates a SyncState enum constant from a parcel by its stored ordinal. It returns null instead
 * of throwing when the int is outside the range of constants.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SyncStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int value = parcel.readInt();
        // For example, -1, or any value equal to or above the number of constants, yields null.
        if (value < 0 || value >= SyncState.values().length) {
            return null;
        }
        return SyncState.values()[value];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SyncState[size];
    }
}
