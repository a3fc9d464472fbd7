/*
 * Rebuilds a NetworkSecurityPolicy from a safe-parcel object. It reads an int at field 2 and a
 * wearable ConnectionConfiguration at field 3, decoding the latter through that class's own
 * creator. newArray returns arrays of the same type.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConfirmationNotAvailableException implements Creator {
    public ConfirmationNotAvailableException() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        com.google.android.gms.wearable.ConnectionConfiguration connectionConfiguration = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // If field 3 never appears, the configuration handed to the constructor stays
                    // null.
                    connectionConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails when the parsed fields do not end exactly where the header said.
        SafeParcelReader.ensureAtEnd(parcel, readObjectEnd);
        return new NetworkSecurityPolicy(i, connectionConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NetworkSecurityPolicy[i];
    }
}
