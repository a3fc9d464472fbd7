/*
 * Rebuilds a StatsParcel from a safe parcel: field 1 is the enabled flag, 2 the label and 3 the
 * type code, the same ids and types StatusInfo writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class StatsParcelCreator implements Parcelable.Creator<StatsParcel> {
    @Override
    public StatsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay false, null and 0, so an omitted label comes back as null.
        boolean enabled = false;
        String label = null;
        int typeCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    typeCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their length, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatsParcel(enabled, label, typeCode);
    }

    @Override
    public StatsParcel[] newArray(int size) {
        return new StatsParcel[size];
    }
}
