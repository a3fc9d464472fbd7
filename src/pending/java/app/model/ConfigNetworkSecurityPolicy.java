package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigNetworkSecurityPolicy implements Parcelable.Creator {
    public ConfigNetworkSecurityPolicy() {

    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = FileBackupHelper.readObjectEnd(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = FileBackupHelper.readHeader(parcel);
            switch (FileBackupHelper.getFieldId(header)) {
                case 2:
                    i = FileBackupHelper.readInt(parcel, header);
                    break;
                case 3:
                    str = FileBackupHelper.readString(parcel, header);
                    break;
                default:
                    FileBackupHelper.skipField(parcel, header);
                    break;
            }
        }
        FileBackupHelper.checkEnd(parcel, readObjectEnd);
        return new CertificateSource(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CertificateSource[i];
    }
}
