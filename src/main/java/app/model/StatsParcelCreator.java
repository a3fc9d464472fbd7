package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatsParcelCreator implements Parcelable.Creator<StatsParcel> {
    @Override
    public StatsParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        boolean enabled = false;
        String label = null;
        int typeCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    typeCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatsParcel(enabled, label, typeCode);
    }

    @Override
    public StatsParcel[] newArray(int size) {
        return new StatsParcel[size];
    }
}
