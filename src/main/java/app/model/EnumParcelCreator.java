/*
 * Rebuilds a MessageStatus from a parcel by treating the stored int as an ordinal. A negative or
 * too-large value returns null instead of throwing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EnumParcelCreator implements Parcelable.Creator<MessageStatus> {
    EnumParcelCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final MessageStatus createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt < 0 || readInt >= MessageStatus.values().length) {
            return null;
        }
        return MessageStatus.values()[readInt];
    }

    @Override // android.os.Parcelable.Creator
    public final MessageStatus[] newArray(int size) {
        return new MessageStatus[size];
    }
}
