/*
 * Rebuilds a SessionExpiredException from a SafeParcel by walking the headed fields up to the
 * object's end. Field 2 becomes the int code, field 3 becomes a CallLog, and any other field id is
 * skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads SessionExpiredException back field by field id; fields not in the parcel keep their defaults. */
final class ApplicationConfig implements Parcelable.Creator<SessionExpiredException> {
    @Override
    public final SessionExpiredException createFromParcel(Parcel in) {
        int code = 0;
        CallLog details = null;
        // Reads the object header and returns the end position that bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    details = SafeParcelReader.createParcelable(in, header, CallLog.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Checks that reading stopped exactly at that end; SafeParcelReader throws otherwise.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SessionExpiredException(code, details);
    }

    @Override
    public final SessionExpiredException[] newArray(int size) {
        return new SessionExpiredException[size];
    }
}
