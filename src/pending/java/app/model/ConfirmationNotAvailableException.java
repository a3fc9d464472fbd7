package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConfirmationNotAvailableException implements Creator {
    public ConfirmationNotAvailableException() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = FileBackupHelper.readObjectEnd(parcel);
        int i = 0;
        com.google.android.gms.wearable.ConnectionConfiguration connectionConfiguration = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = FileBackupHelper.readHeader(parcel);
            switch (FileBackupHelper.getFieldId(header)) {
                case 2:
                    i = FileBackupHelper.readInt(parcel, header);
                    break;
                case 3:
                    connectionConfiguration = FileBackupHelper.readParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    FileBackupHelper.skipField(parcel, header);
                    break;
            }
        }
        FileBackupHelper.checkEnd(parcel, readObjectEnd);
        return new NetworkSecurityPolicy(i, connectionConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NetworkSecurityPolicy[i];
    }
}
