/*
 * Holds a name, a category and a time as fixed values and writes them into a safe-parcel object as
 * fields 2, 3 and 4. The creator kept in CREATOR is the reading side, so it must use the same
 * field ids for the values to round-trip.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConfigSource extends BackupProgress {
    public static final Creator<ConfigSource> CREATOR = new CertificatesEntryRef();
    public final String name;
    public final String category;
    public final long time;

    public ConfigSource(String name, String category, long time) {
        this.name = name;
        this.category = category;
        this.time = time;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Records where the object starts so that finishObjectHeader can later write its total
        // length there, which means every field write must sit between the two calls.
        int readHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null string is left out of the parcel, and a reader then sees
        // that field as absent.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.category, false);
        SafeParcelWriter.writeLong(parcel, 4, this.time);
        SafeParcelWriter.finishObjectHeader(parcel, readHeader);
    }

    public void put(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public java.util.Iterator iterator() {
        throw new AbstractMethodError();
    }

    public Object getSnapshot() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public void set(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void logEvent(String str, String str2, Bundle bundle, long j) {
        throw new AbstractMethodError();
    }
}
