/*
 * Reads a Bundle from safe-parcel field 2 and wraps it in a ConnectivityManager. newArray gives
 * arrays of that type.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectivityThread implements Creator {
    public ConnectivityThread() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectivityManager[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int readObjectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Any other field id is skipped, so only field 2 contributes.
        while (parcel.dataPosition() < readObjectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readObjectEnd);
        // If field 2 was absent, the wrapper holds a null Bundle, and its getters will then throw
        // NullPointerException.
        return new ConnectivityManager(bundle);
    }
}
