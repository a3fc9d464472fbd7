/*
 * Rebuilds a BlobBackupHelper from a safe parcel by reading tagged fields up to the end position
 * the object header declares, then passing the five values to its constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads BlobBackupHelper back field by field id; fields not in the parcel keep their defaults. */
final class SliceManager implements Parcelable.Creator<BlobBackupHelper> {
    @Override
    public final BlobBackupHelper createFromParcel(Parcel in) {
        // Defaults for fields absent from the parcel: a parcel holding only fields 1 and 4 yields
        // enabled and sticky false and size 0.
        int version = 0;
        boolean enabled = false;
        boolean sticky = false;
        int mode = 0;
        int size = 0;
        int end = SafeParcelReader.validateObjectHeader(in);
        // Fields may come in any order; a repeated id overwrites the earlier value, and ids other
        // than 1 to 5 are skipped by their encoded length.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    sticky = SafeParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    mode = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    size = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if reading stopped away from the end position the header declared.
        SafeParcelReader.ensureAtEnd(in, end);
        return new BlobBackupHelper(version, enabled, sticky, mode, size);
    }

    @Override
    public final BlobBackupHelper[] newArray(int size) {
        return new BlobBackupHelper[size];
    }
}
