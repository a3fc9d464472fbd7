/*
 * Rebuilds a BackupAgent from a parcel written in the SafeParcel field format, and makes typed
 * arrays of it. createFromParcel reads tagged fields up to the object's end position, then passes
 * what it found to the constructor.
 */
package app.model;

public final class LaunchActivityItem implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        int[] intArray = null;
        BlobBackupHelper blobBackupHelper = null;
        // Fields may come in any order, and an absent field keeps its default of false, 0 or null.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                blobBackupHelper = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, BlobBackupHelper.CREATOR);
            } else if (fieldId == 2) {
                firstFlag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intArray = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createIntArray(parcel, header);
            } else if (fieldId != 5) {
                // Skipping by the header's size keeps the position aligned with the next field's
                // header.
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                number = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1, 2, 3, 4 and then 5.
        return new BackupAgent(blobBackupHelper, firstFlag, secondFlag, intArray, number);
    }

    @Override
    public final java.lang.Object[] newArray(int i) {
        return new BackupAgent[i];
    }
}
