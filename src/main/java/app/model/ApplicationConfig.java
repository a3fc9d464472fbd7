package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads SessionExpiredException back field by field id; fields not in the parcel keep their defaults. */
final class ApplicationConfig implements Parcelable.Creator<SessionExpiredException> {
    @Override
    public final SessionExpiredException createFromParcel(Parcel in) {
        int code = 0;
        CallLog details = null;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    details = ParcelReader.createParcelable(in, header, CallLog.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new SessionExpiredException(code, details);
    }

    @Override
    public final SessionExpiredException[] newArray(int size) {
        return new SessionExpiredException[size];
    }
}
