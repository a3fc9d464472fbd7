/*
 * Rebuilds a FileUriExposedViolation from a safe parcel: an int code at id 1, a ConnectionResult
 * at id 2 and a ClientTransactionItem at id 3, each nested object built by its own CREATOR. Ids
 * missing from the parcel leave 0 or null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a FileUriExposedViolation back from the ids its writeToParcel gives. */
public final class NonSdkApiUsedViolation implements Parcelable.Creator<FileUriExposedViolation> {
    @Override
    public final FileUriExposedViolation[] newArray(int i) {
        return new FileUriExposedViolation[i];
    }

    @Override
    public final FileUriExposedViolation createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields of any enclosing object are not
        // read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        com.google.android.gms.common.ConnectionResult data = null;
        ClientTransactionItem extra = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                    break;
                case 3:
                    extra = SafeParcelReader.createParcelable(parcel, header, ClientTransactionItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their length so the loop keeps in step with the
                    // next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the read position is exactly at that end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FileUriExposedViolation(code, data, extra);
    }
}
