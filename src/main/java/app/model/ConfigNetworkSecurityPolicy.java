/*
 * Rebuilds a CertificateSource from a safe-parcel object by reading an int from field 2 and a
 * string from field 3, then passing both to its constructor. newArray supplies typed arrays of the
 * same class.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigNetworkSecurityPolicy implements Parcelable.Creator {
    public ConfigNetworkSecurityPolicy() {

    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        // Fields may arrive in any order. An id seen twice keeps its last value, and an absent
        // field leaves 0 or null.
        while (parcel.dataPosition() < readObjectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, readObjectEnd);
        return new CertificateSource(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CertificateSource[i];
    }
}
