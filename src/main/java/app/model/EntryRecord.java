package app.model;

import android.os.Parcel;
import android.os.Parcelable;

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
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 2, name, false);
        ParcelWriter.writeString(parcel, 3, className, false);
        ParcelWriter.writeLong(parcel, 4, value);
        ParcelWriter.finishObject(parcel, start);
    }
}
