package app.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class DiskReadViolation implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object stops. The loop below must not read past
        // it.
        int end = FileBackupHelper.readObjectHeader(parcel);
        int first = 0;
        int second = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = FileBackupHelper.readFieldHeader(parcel);
            int fieldId = FileBackupHelper.getFieldId(header);
            if (fieldId == 1) {
                first = FileBackupHelper.setBackgroundResource(parcel, header);
            } else if (fieldId == 2) {
                second = FileBackupHelper.setBackgroundResource(parcel, header);
            } else if (fieldId != 3) {
                FileBackupHelper.setPadding(parcel, header);
            } else {
                intent = FileBackupHelper.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        FileBackupHelper.ensureAtEnd(parcel, end);
        return new VolumeRecord(first, second, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VolumeRecord[i];
    }
}
