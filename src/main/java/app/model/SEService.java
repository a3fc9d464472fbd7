/*
 * Parcel creator that rebuilds a Session from SafeParcelable format. It reads an int code from
 * field 2 and a string label from field 3, and skips any other field id, such as 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class SEService implements Parcelable.Creator<Session> {
    @Override
    public Session createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent, code stays 0 and label stays null.
        int code = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading stopped past the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Session(code, label);
    }

    @Override
    public Session[] newArray(int size) {
        return new Session[size];
    }
}
