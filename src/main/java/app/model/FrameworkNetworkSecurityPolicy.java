/*
 * Builds a ConfirmationPrompt from a SafeParcel-format parcel holding an int code and a typed
 * array of ConnectionConfiguration.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads ConfirmationPrompt back field by field id; fields not in the parcel keep their defaults. */
final class FrameworkNetworkSecurityPolicy implements Parcelable.Creator<ConfirmationPrompt> {
    @Override
    public final ConfirmationPrompt createFromParcel(Parcel in) {
        int code = 0;
        com.google.android.gms.wearable.ConnectionConfiguration[] items = null;
        // end bounds this object's fields, and reading stops there even if more data follows.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    // The array is built with ConnectionConfiguration's own creator.
                    items = SafeParcelReader.createTypedArray(in, header, com.google.android.gms.wearable.ConnectionConfiguration.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their stored length rather than failing.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Rejects the parcel if the field reads ended anywhere other than end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConfirmationPrompt(code, items);
    }

    @Override
    public final ConfirmationPrompt[] newArray(int size) {
        return new ConfirmationPrompt[size];
    }
}
