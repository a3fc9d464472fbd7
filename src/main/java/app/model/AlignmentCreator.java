/*
 * Rebuilds Alignment constants from a Parcel by reading an int ordinal and indexing values(), so
 * any reordering of the constants remaps every previously parcelled value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlignmentCreator implements Parcelable.Creator<Alignment> {
    // Restores the constant from its ordinal; an unknown ordinal gives null
    @Override
    public Alignment createFromParcel(final Parcel source) {
        final int ord = source.readInt();
        if (ord >= 0 && ord < Alignment.values().length) {
            return Alignment.values()[ord];
        } else {
            return null;
        }
    }


    @Override
    public Alignment[] newArray(final int size) {
        return new Alignment[size];
    }

}
