package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class StatusInfoCreator implements Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StatusInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        // Reads fields by id until the object end. Unknown ids are skipped, and absent fields keep
        // the defaults false, null and 0.
        int end = ParcelReader.readObjectHeader(parcel);
        String label = null;
        boolean enabled = false;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    enabled = ParcelReader.readBoolean(parcel2, header);
                    break;
                case 2:
                    label = ParcelReader.readString(parcel2, header);
                    break;
                case 3:
                    code = ParcelReader.readInt(parcel2, header);
                    break;
                default:
                    ParcelReader.skipField(parcel2, header);
                    break;
            }
        }
        // Checks that reading finished exactly at the recorded object end.
        ParcelReader.checkObjectEnd(parcel2, end);
        return new StatusInfo(enabled, label, code);
    }
}
