/*
 * Reads a NestedParcel from a SafeParcel object that has no fields of its own.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class NestedParcelCreator implements Parcelable.Creator<NestedParcel> {
    @Override
    public NestedParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is skipped, so a parcel written with extra fields still reads, and the
        // result takes nothing from it.
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NestedParcel();
    }

    @Override
    public NestedParcel[] newArray(int size) {
        return new NestedParcel[size];
    }
}
