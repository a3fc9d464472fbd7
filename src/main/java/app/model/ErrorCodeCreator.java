/*
 * Rebuilds ErrorCode constants from a Parcel by reading an int ordinal and indexing values(), so
 * inserting or reordering constants changes what stored ordinals decode to.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ErrorCodeCreator implements Parcelable.Creator<ErrorCode> {
    // Restores the constant from its ordinal; an unknown ordinal gives null
    @Override
    public ErrorCode createFromParcel(final Parcel source) {
        final int ord = source.readInt();
        if (ord >= 0 && ord < ErrorCode.values().length) {
            return ErrorCode.values()[ord];
        } else {
            return null;
        }
    }


    @Override
    public ErrorCode[] newArray(final int size) {
        return new ErrorCode[size];
    }

}
