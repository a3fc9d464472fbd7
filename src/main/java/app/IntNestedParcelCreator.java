/*
 * Rebuilds an IntNestedParcel from a SafeParcel object. The object header gives the position where
 * the object ends, and the fields are then read by id until that position.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class IntNestedParcelCreator implements Parcelable.Creator<IntNestedParcel> {
    @Override
    public IntNestedParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        NestedParcel nested = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 2 is the int and field 3 the nested NestedParcel. A field that is absent keeps
            // its default of 0 or null, and an unknown id is skipped so that extra fields still
            // read.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    nested = SafeParcelReader.createParcelable(parcel, header, NestedParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntNestedParcel(intValue, nested);
    }

    @Override
    public IntNestedParcel[] newArray(int size) {
        return new IntNestedParcel[size];
    }
}
