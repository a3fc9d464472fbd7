package app.model;

public final class LaunchActivityItem implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
        int end = FileBackupHelper.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        int[] intArray = null;
        BlobBackupHelper blobBackupHelper = null;
        while (parcel.dataPosition() < end) {
            int header = FileBackupHelper.readHeader(parcel);
            int fieldId = FileBackupHelper.getFieldId(header);
            if (fieldId == 1) {
                blobBackupHelper = FileBackupHelper.createParcelable(parcel, header, BlobBackupHelper.CREATOR);
            } else if (fieldId == 2) {
                firstFlag = FileBackupHelper.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = FileBackupHelper.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intArray = FileBackupHelper.createIntArray(parcel, header);
            } else if (fieldId != 5) {
                FileBackupHelper.skipUnknownField(parcel, header);
            } else {
                number = FileBackupHelper.readInt(parcel, header);
            }
        }
        FileBackupHelper.ensureAtEnd(parcel, end);
        return new BackupAgent(blobBackupHelper, firstFlag, secondFlag, intArray, number);
    }

    @Override
    public final java.lang.Object[] newArray(int i) {
        return new BackupAgent[i];
    }
}
