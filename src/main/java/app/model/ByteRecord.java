package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteRecord extends ParcelableBase {
    public static final Parcelable.Creator<ByteRecord> CREATOR = new ByteRecordCreator();
    public final int first;
    public final int second;
    public final byte[] bytes;

    public ByteRecord(int first, int second, byte[] bytes) {
        this.first = first;
        this.second = second;
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, first);
        ParcelWriter.writeInt(parcel, 2, second);
        ParcelWriter.writeByteArray(parcel, 3, bytes, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
