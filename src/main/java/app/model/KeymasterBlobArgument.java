/*
 * Rebuilds a KeymasterArguments from the SafeParcel layout and serves as its CREATOR: field id 2
 * gives the code and id 3 a WrappedApplicationKey, read with that type's CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeymasterBlobArgument implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        WrappedApplicationKey key = null;
        // Reads headers until the end position returned by validateObjectHeader; ids in any order
        // are accepted, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    key = SafeParcelReader.createParcelable(parcel, header, WrappedApplicationKey.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new KeymasterArguments(code, key);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeymasterArguments[i];
    }
}
