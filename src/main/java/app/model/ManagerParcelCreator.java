package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

final class ManagerParcelCreator implements Parcelable.Creator<ManagerParcel> {
    @Override
    public ManagerParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String name = null;
        boolean active = false;
        boolean visible = false;
        IBinder binder = null;
        boolean remember = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    active = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    remember = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ManagerParcel(name, active, visible, binder, remember);
    }

    @Override
    public ManagerParcel[] newArray(int size) {
        return new ManagerParcel[size];
    }
}
