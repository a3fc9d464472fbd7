/*
 * Rebuilds a ConnectionParcel from a SafeParcel-encoded parcel. The object header gives the end
 * position, and each field header up to that position is read in turn. Field 2 becomes the status
 * int, field 3 becomes a ConnectionConfiguration, and any other id is skipped.
 */
package app.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

final class ConnectionParcelCreator implements Parcelable.Creator<ConnectionParcel> {
    @Override
    public ConnectionParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent keeps its default: status 0, config null.
        int status = 0;
        ConnectionConfiguration config = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    config = SafeParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionParcel(status, config);
    }

    @Override
    public ConnectionParcel[] newArray(int size) {
        return new ConnectionParcel[size];
    }
}
