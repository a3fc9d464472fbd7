/*
 * Holds an immutable record of a name, a class name and a long value. It is written as a
 * safe-parcel object with field ids 2, 3 and 4 inside one header.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EntryRecord extends ParcelableBase {
    public static final Parcelable.Creator<EntryRecord> CREATOR = new EntryRecordCreator();
    public final String name;
    public final String className;
    public final long value;

    public EntryRecord(String name, String className, long value) {
        this.name = name;
        this.className = className;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flags mean a null name or class name is left out of the parcel rather than
        // written as null.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeString(parcel, 3, className, false);
        SafeParcelWriter.writeLong(parcel, 4, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
