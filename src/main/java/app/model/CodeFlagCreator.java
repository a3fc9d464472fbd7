package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a CodeFlag with an int under id 2 and a boolean under id 3.
 */
public final class CodeFlagCreator implements Parcelable.Creator<CodeFlag> {
    @Override
    public final CodeFlag createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int code = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CodeFlag(code, flag);
    }

    @Override
    public final CodeFlag[] newArray(int size) {
        return new CodeFlag[size];
    }
}
