/*
 * Holds an int value and a list of WrappedApplicationKey and writes them as SafeParcel fields 2
 * and 3; CREATOR comes from ExportResultCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ExportResult extends ParcelableBase {
    public static final Parcelable.Creator<ExportResult> CREATOR = new ExportResultCreator();
    public final int value;
    public final List<WrappedApplicationKey> keys;

    public ExportResult(int value, List<WrappedApplicationKey> keys) {
        this.value = value;
        this.keys = keys;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        // With false, a null list writes no field 3 rather than an explicit null entry.
        SafeParcelWriter.writeTypedList(parcel, 3, keys, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
