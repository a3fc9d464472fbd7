/*
 * Rebuilds a CallLog from a safe-parcel object by walking its fields up to the end its header
 * gives.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a CallLog back from the ids its writeToParcel gives. */
public final class Browser implements Parcelable.Creator<CallLog> {
    @Override
    public final CallLog[] newArray(int i) {
        return new CallLog[i];
    }

    @Override
    public final CallLog createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field absent from the parcel stays null in the CallLog.
        String token = null;
        String nodeId = null;
        String path = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    nodeId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    path = SafeParcelReader.createString(parcel, header);
                    break;
                // Unknown ids are skipped by their declared length, so extra fields from a newer
                // writer don't break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the fields read ran past the end the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CallLog(token, nodeId, path);
    }
}
