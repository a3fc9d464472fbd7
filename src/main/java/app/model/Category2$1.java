package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class Category2$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int ordinal = in.readInt();
        // An ordinal outside the current constants yields null rather than an exception.
        // Reordering Category2 changes what stored ordinals mean.
        if (ordinal < 0 || ordinal >= Category2.values().length) {
            return null;
        }
        return Category2.values()[ordinal];
    }

    @Override
    public final Object[] newArray(int size) {
        return new Category2[size];
    }
}
