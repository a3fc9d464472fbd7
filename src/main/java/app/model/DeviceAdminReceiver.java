/*
 * Creator that rebuilds a Scope from a SafeParcel-formatted parcel and allocates Scope arrays for
 * newArray.
 */
package app.model;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceAdminReceiver implements android.os.Parcelable.Creator {
    @Override
    public final Object[] newArray(final int n) {
        return new Scope[n];
    }

    @Override
    public final Object createFromParcel(final android.os.Parcel parcel) {
        // Returns the object's end position, which bounds the loop below and is checked again by
        // ensureAtEnd.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is read as an int and field 2 as the scope string. Any other id is skipped
            // by the size in its header, so parcels with extra fields still parse.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    scopeUri = SafeParcelReader.createString(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 was absent, scopeUri is still null when it is passed to Scope.
        return new Scope(scopeUri);
    }
}
