/*
 * Rebuilds a PayloadHolder from a Parcel written in the SafeParcel format. createFromParcel reads
 * the object header to find where the object ends, then walks each field header up to that point,
 * collecting an int and a nested Payload, and builds the holder from them. newArray supplies typed
 * arrays for the Parcelable framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadHolderCreator implements Creator<PayloadHolder> {
    public final PayloadHolder createFromParcel(Parcel parcel) {
        // The returned value is the absolute end position of this object in the parcel, so the
        // loop below stops at it rather than at the parcel's end.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Payload payload = null;
        // Field 2 holds the int and field 3 the payload. Other ids are skipped. Missing fields
        // stay 0 and null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int safeReadFullList = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(safeReadFullList);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, safeReadFullList);
                } else {
                    // The nested Payload is decoded by its own CREATOR, which consumes exactly the
                    // length given in its field header.
                    payload = (Payload) SafeParcelReader.createParcelable(parcel, safeReadFullList, Payload.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, safeReadFullList);
            }
        }
        // Throws a parse exception if the reads did not stop exactly at the end position, for
        // example when a field length is malformed.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PayloadHolder(i, payload);
    }

    public final PayloadHolder[] newArray(int i) {
        // Every element starts as null; callers fill it.
        return new PayloadHolder[i];
    }
}
