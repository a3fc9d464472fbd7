/*
 * Rebuilds a ConfirmationAlreadyPresentingException from a safe-parcel: the reader walks field
 * headers until the object's end, takes field 2 as the int code and field 3 as the boolean flag,
 * and hands both to the constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads ConfirmationAlreadyPresentingException back field by field id; fields not in the parcel keep their defaults. */
final class VoicemailContract implements Parcelable.Creator<ConfirmationAlreadyPresentingException> {
    @Override
    public final ConfirmationAlreadyPresentingException createFromParcel(Parcel in) {
        int code = 0;
        boolean flag = false;
        // validateObjectHeader yields the end position; the loop stops there, so data after this
        // object is left for the caller.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if the fields did not end exactly at the declared end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConfirmationAlreadyPresentingException(code, flag);
    }

    @Override
    public final ConfirmationAlreadyPresentingException[] newArray(int size) {
        return new ConfirmationAlreadyPresentingException[size];
    }
}
