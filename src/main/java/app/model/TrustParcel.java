/*
 * Parcelable record of an int code, a long timestamp and a list of SourceRecord entries.
 * writeToParcel stores them as SafeParcel fields 2, 3 and 4, and TrustParcelCreator reads the same
 * ids back to rebuild the object.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;
import java.util.List;

public final class TrustParcel extends ParcelableBase {
    public static final Creator<TrustParcel> CREATOR = new TrustParcelCreator();
    public final int code;
    public final long timestamp;
    public final List<SourceRecord> sources;

    public TrustParcel(int code, long timestamp, List<SourceRecord> list) {
        this.code = code;
        this.timestamp = timestamp;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up here and in the next parcel write.
        this.sources = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header from beginObjectHeader must reach finishObjectHeader, and every field write goes between
        // the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        // Each SourceRecord is written through its own parcel method. With false, a null list
        // produces no field 4, which the creator then reads back as a null list.
        SafeParcelWriter.writeTypedList(parcel, 4, this.sources, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void dispatch(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void logEvent(String str, String str2, Bundle bundle, long j) {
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

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void store(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}
