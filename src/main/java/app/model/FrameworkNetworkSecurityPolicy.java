package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ConfirmationPrompt back field by field id; fields not in the parcel keep their defaults. */
final class FrameworkNetworkSecurityPolicy implements Parcelable.Creator<ConfirmationPrompt> {
    @Override
    public final ConfirmationPrompt createFromParcel(Parcel in) {
        int code = 0;
        com.google.android.gms.wearable.ConnectionConfiguration[] items = null;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    items = ParcelReader.createTypedArray(in, header, com.google.android.gms.wearable.ConnectionConfiguration.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ConfirmationPrompt(code, items);
    }

    @Override
    public final ConfirmationPrompt[] newArray(int size) {
        return new ConfirmationPrompt[size];
    }
}
