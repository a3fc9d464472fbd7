package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads KeymasterArguments with the code under id 2 and the key under id 3.
 */
public final class KeymasterBlobArgument implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = FileBackupHelper.readHeader(parcel);
        int code = 0;
        WrappedApplicationKey key = null;
        // Fields may arrive in any order, and unknown ids are skipped; a missing key stays null
        // and code stays 0.
        while (parcel.dataPosition() < i) {
            int header = FileBackupHelper.readFieldHeader(parcel);
            switch (FileBackupHelper.getFieldId(header)) {
                case 2:
                    code = FileBackupHelper.readInt(parcel, header);
                    break;
                case 3:
                    key = FileBackupHelper.readParcelable(parcel, header, WrappedApplicationKey.CREATOR);
                    break;
                default:
                    FileBackupHelper.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at the end of the block.
        FileBackupHelper.ensureAtEnd(parcel, i);
        return new KeymasterArguments(code, key);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeymasterArguments[i];
    }
}
