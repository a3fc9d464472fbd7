package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ConfirmationAlreadyPresentingException back field by field id; fields not in the parcel keep their defaults. */
final class VoicemailContract implements Parcelable.Creator<ConfirmationAlreadyPresentingException> {
    @Override
    public final ConfirmationAlreadyPresentingException createFromParcel(Parcel in) {
        int code = 0;
        boolean flag = false;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ConfirmationAlreadyPresentingException(code, flag);
    }

    @Override
    public final ConfirmationAlreadyPresentingException[] newArray(int size) {
        return new ConfirmationAlreadyPresentingException[size];
    }
}
