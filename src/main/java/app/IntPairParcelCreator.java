/*
 * Rebuilds an IntPairParcel from a SafeParcel object by walking its fields by id up to the end
 * that the header gives.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class IntPairParcelCreator implements Parcelable.Creator<IntPairParcel> {
    @Override
    public IntPairParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 2 and 3 are the first and second ints. Either one, if missing, stays 0, and
            // other ids are skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the read position overshot the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntPairParcel(first, second);
    }

    @Override
    public IntPairParcel[] newArray(int size) {
        return new IntPairParcel[size];
    }
}
