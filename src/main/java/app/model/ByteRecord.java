/*
 * A Parcelable record of two ints and a byte array, written in SafeParcel form as fields 1, 2 and
 * 3. ByteRecordCreator reads the record back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // beginObjectHeader reserves a length slot that finishObjectHeader fills in from start, so
        // every field write must come between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, second);
        // With false, a null array writes no field 3 at all, instead of writing an explicit null.
        SafeParcelWriter.writeByteArray(parcel, 3, bytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
