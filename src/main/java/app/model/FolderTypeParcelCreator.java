package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Turns a written ordinal back into a FolderType; any out-of-range ordinal, negative included,
 * yields null.
 */
final class FolderTypeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        if ((ordinal < 0) || (ordinal >= FolderType.values().length)) {
            return null;
        } else {
            return FolderType.values()[ordinal];
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new FolderType[size];
    }
}
