package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ConfirmationCallback back field by field id; fields not in the parcel keep their defaults. */
final class SettingsValidators implements Parcelable.Creator<ConfirmationCallback> {
    @Override
    public final ConfirmationCallback createFromParcel(Parcel in) {
        int count = 0;
        boolean enabled = false;
        boolean visible = false;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    count = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    enabled = ParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    visible = ParcelReader.readBoolean(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ConfirmationCallback(count, enabled, visible);
    }

    @Override
    public final ConfirmationCallback[] newArray(int size) {
        return new ConfirmationCallback[size];
    }
}
