package app.model;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Reads a KeymasterBooleanArgument with an int under id 2 and a ParcelFileDescriptor under id 3.
 */
public final class KeymasterBlob implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = FileBackupHelper.readHeader(parcel);
        int value = 0;
        ParcelFileDescriptor descriptor = null;
        // Fields may arrive in any order, and unknown ids are skipped; a missing descriptor stays
        // null.
        while (parcel.dataPosition() < i) {
            int header = FileBackupHelper.readFieldHeader(parcel);
            switch (FileBackupHelper.getFieldId(header)) {
                case 2:
                    value = FileBackupHelper.readInt(parcel, header);
                    break;
                case 3:
                    descriptor = FileBackupHelper.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    FileBackupHelper.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at the end of the block.
        FileBackupHelper.ensureAtEnd(parcel, i);
        return new KeymasterBooleanArgument(value, descriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeymasterBooleanArgument[i];
    }
}
