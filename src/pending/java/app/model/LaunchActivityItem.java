package app.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LaunchActivityItem implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        int[] intArray = null;
        BlobBackupHelper blobBackupHelper = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                blobBackupHelper = SafeParcelReader.createParcelable(parcel, header, BlobBackupHelper.CREATOR);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intArray = SafeParcelReader.createIntArray(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                number = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BackupAgent(blobBackupHelper, firstFlag, secondFlag, intArray, number);
    }

    @Override
    public final java.lang.Object[] newArray(int i) {
        return new BackupAgent[i];
    }
}
