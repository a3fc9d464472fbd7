package app.model;

import android.content.Intent;
import android.os.Parcel;

public final class VolumeRecord extends BackupProgress {
    public static final Creator<VolumeRecord> CREATOR = new DiskReadViolation();
    public final int first;
    public final int second;
    public final Intent intent;

    public VolumeRecord(int first, int second, Intent intent) {
        this.first = first;
        this.second = second;
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.first);
        ParcelWriter.writeInt(parcel, 2, this.second);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
