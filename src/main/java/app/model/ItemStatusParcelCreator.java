/*
 * Turns a parcelled ordinal back into an ItemStatus. It returns null for a negative ordinal or one
 * at or past values().length, and newArray builds ItemStatus arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemStatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        if ((ordinal < 0) || (ordinal >= ItemStatus.values().length)) {
            return null;
        } else {
            return ItemStatus.values()[ordinal];
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemStatus[size];
    }
}
