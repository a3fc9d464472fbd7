package app.model;

public final class LaunchActivityItem implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        int[] intArray = null;
        BlobBackupHelper blobBackupHelper = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                blobBackupHelper = ParcelReader.createParcelable(parcel, header, BlobBackupHelper.CREATOR);
            } else if (fieldId == 2) {
                firstFlag = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intArray = ParcelReader.createIntArray(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                number = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BackupAgent(blobBackupHelper, firstFlag, secondFlag, intArray, number);
    }

    @Override
    public final java.lang.Object[] newArray(int i) {
        return new BackupAgent[i];
    }
}
