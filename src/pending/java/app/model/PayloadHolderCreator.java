package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class PayloadHolderCreator implements Creator<PayloadHolder> {
    public final PayloadHolder createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelHelper.readHeader(parcel);
        int i = 0;
        Payload payload = null;
        // Field 2 holds the int and field 3 the payload. Other ids are skipped. Missing fields
        // stay 0 and null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int safeReadFullList = ParcelHelper.readFieldHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(safeReadFullList);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelHelper.skipUnknownField(parcel, safeReadFullList);
                } else {
                    payload = (Payload) ParcelHelper.readParcelable(parcel, safeReadFullList, Payload.CREATOR);
                }
            } else {
                i = ParcelHelper.readInt(parcel, safeReadFullList);
            }
        }
        ParcelHelper.finishHeader(parcel, validateObjectHeader);
        return new PayloadHolder(i, payload);
    }

    public final PayloadHolder[] newArray(int i) {
        return new PayloadHolder[i];
    }
}
