package app.model;

import com.google.android.gms.common.api.Scope;

public final class DeviceAdminReceiver implements android.os.Parcelable.Creator {
    @Override
    public final Object[] newArray(final int n) {
        return new Scope[n];
    }

    @Override
    public final Object createFromParcel(final android.os.Parcel parcel) {
        final int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            final int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    scopeUri = ParcelReader.createString(parcel, header);
                }
            } else {
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(scopeUri);
    }
}
