package app.model;

import com.google.android.gms.common.api.Scope;

public final class DeviceAdminReceiver implements android.os.Parcelable.Creator {
    @Override
    public final Object[] newArray(final int n) {
        return new Scope[n];
    }

    @Override
    public final Object createFromParcel(final android.os.Parcel parcel) {
        final int end = FileBackupHelper.validateObjectHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            final int header = FileBackupHelper.readHeader(parcel);
            final int fieldId = FileBackupHelper.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    FileBackupHelper.setPadding(parcel, header);
                } else {
                    scopeUri = FileBackupHelper.write(parcel, header);
                }
            } else {
                versionCode = FileBackupHelper.setBackgroundResource(parcel, header);
            }
        }
        FileBackupHelper.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }
}
