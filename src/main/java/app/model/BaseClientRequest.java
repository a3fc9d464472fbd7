package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ClientTransactionItem back from the ids its writeToParcel gives. */
public final class BaseClientRequest implements Parcelable.Creator<ClientTransactionItem> {
    @Override
    public final ClientTransactionItem[] newArray(int i) {
        return new ClientTransactionItem[i];
    }

    @Override
    public final ClientTransactionItem createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int id = 0;
        IBinder binder = null;
        com.google.android.gms.common.ConnectionResult payload = null;
        boolean enabled = false;
        boolean active = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    id = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    payload = ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                    break;
                case 4:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    active = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ClientTransactionItem(id, binder, payload, enabled, active);
    }
}
