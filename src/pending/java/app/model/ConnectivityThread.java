package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class ConnectivityThread implements Creator {
    public ConnectivityThread() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectivityManager[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int readObjectEnd = FileBackupHelper.readObjectEnd(parcel);
        while (parcel.dataPosition() < readObjectEnd) {
            int header = FileBackupHelper.readHeader(parcel);
            switch (FileBackupHelper.getFieldId(header)) {
                case 2:
                    bundle = FileBackupHelper.readBundle(parcel, header);
                    break;
                default:
                    FileBackupHelper.skipField(parcel, header);
                    break;
            }
        }
        FileBackupHelper.checkEnd(parcel, readObjectEnd);
        return new ConnectivityManager(bundle);
    }
}
