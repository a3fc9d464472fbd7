/*
 * A Parcelable.Creator that decodes a SafeParcel ConfigSource. It walks the field headers up to
 * the object's end, keeps ids 2, 3 and 4 as name, category and time, and skips every other id.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads ConfigSource back field by field id; fields not in the parcel keep their defaults. */
final class CertificatesEntryRef implements Parcelable.Creator<ConfigSource> {
    @Override
    public final ConfigSource createFromParcel(Parcel in) {
        // These are the values used for fields missing from the parcel: null, null and 0.
        String name = null;
        String category = null;
        long time = 0;
        // Reads the object header and returns the end position of its payload; a parcel not
        // positioned at a valid object header throws here.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // If an id repeats, the later field overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    category = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    time = SafeParcelReader.readLong(in, header);
                    break;
                default:
                    // Unknown ids are skipped by their stored length, so a parcel with extra
                    // fields still decodes.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if reading stopped at any position other than the declared end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConfigSource(name, category, time);
    }

    @Override
    public final ConfigSource[] newArray(int size) {
        return new ConfigSource[size];
    }
}
