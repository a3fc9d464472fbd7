/*
 * Rebuilds a ConfirmationCallback from a Parcel in SafeParcel form. createFromParcel reads the
 * object header to find where the object ends, then loops over field headers: an int from field 2,
 * booleans from fields 3 and 4, and any other id skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfirmationCallbackCreator implements Parcelable.Creator<ConfirmationCallback> {

    @Override
    public ConfirmationCallback createFromParcel(Parcel in)
    {
        int startPos   = SafeParcelReader.validateObjectHeader(in);
        // A field missing from the parcel keeps its default here, 0 or false.
        int code       = 0      ;
        boolean expiry = false  ;
        boolean habit  = false  ;
        while (in.dataPosition()<startPos) {
            int c = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(c)) {
                case 2: code   = SafeParcelReader.readInt(in, c);
                    break;
                case 3: expiry = SafeParcelReader.readBoolean(in, c);
                    break;
                case 4: habit  = SafeParcelReader.readBoolean(in, c);
                    break;
                default:SafeParcelReader.skipUnknownField(in, c);
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(in, startPos);
        return new ConfirmationCallback(code,expiry,habit);
    }

    @Override
    public ConfirmationCallback[] newArray(int i) {
        return new ConfirmationCallback[i];
    }
}
