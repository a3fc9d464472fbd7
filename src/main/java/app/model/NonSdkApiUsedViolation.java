package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a FileUriExposedViolation back from the ids its writeToParcel gives. */
public final class NonSdkApiUsedViolation implements Parcelable.Creator<FileUriExposedViolation> {
    @Override
    public final FileUriExposedViolation[] newArray(int i) {
        return new FileUriExposedViolation[i];
    }

    @Override
    public final FileUriExposedViolation createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int code = 0;
        com.google.android.gms.common.ConnectionResult data = null;
        ClientTransactionItem extra = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                    break;
                case 3:
                    extra = ParcelReader.createParcelable(parcel, header, ClientTransactionItem.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FileUriExposedViolation(code, data, extra);
    }
}
