/*
 * Holds a version, a type, raw bytes and a name, and writes them to a parcel in the SafeParcel
 * layout under field ids 2 to 5, for RecoveryCertPathCreator to read back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RecoveryCertPath extends ParcelableBase {
    public static final Parcelable.Creator<RecoveryCertPath> CREATOR = new RecoveryCertPathCreator();
    public final int version;
    public final String type;
    public final byte[] data;
    public final String name;

    public RecoveryCertPath(int version, String type, byte[] data, String name) {
        this.version = version;
        this.type = type;
        this.data = data;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header and returns its position; finishObjectHeader then
        // writes the object's length there, so the two calls must bracket every field write.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, version);
        // The false flag means a null type, data or name is left out of the parcel instead of
        // being written as null.
        SafeParcelWriter.writeString(parcel, 3, type, false);
        SafeParcelWriter.writeByteArray(parcel, 4, data, false);
        SafeParcelWriter.writeString(parcel, 5, name, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
