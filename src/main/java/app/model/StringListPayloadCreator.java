package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import java.util.ArrayList;

public final class StringListPayloadCreator implements Creator {
    @Override
    public final  Object[] newArray(int i) {
        return new StringListPayload[i];
    }

    @Override
    public final  Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList<String> list = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    list = ParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringListPayload(list, str);
    }
}
