/*
 * Carries two strings, an int and a boolean, written as safe-parcel fields 2 to 5 between a begin
 * and finish header; WrappedApplicationKeyCreator is the reader and must use the same ids.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WrappedApplicationKey extends ParcelableBase {
    public static final Parcelable.Creator<WrappedApplicationKey> CREATOR = new WrappedApplicationKeyCreator();
    public final String firstString;
    public final String secondString;
    public final int number;
    public final boolean flag;

    public WrappedApplicationKey(String firstString, String secondString, int number, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.number = number;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start is the header position; finishObjectHeader later patches the object's length
        // there, so it must come after every field.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, firstString, false);
        SafeParcelWriter.writeString(parcel, 3, secondString, false);
        SafeParcelWriter.writeInt(parcel, 4, number);
        SafeParcelWriter.writeBoolean(parcel, 5, flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
