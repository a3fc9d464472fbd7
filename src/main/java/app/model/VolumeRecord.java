/*
 * Holds two ints and an Intent and writes them as safe-parcel fields 1, 2 and 3; CREATOR, a
 * DiskReadViolation, is the reader, so its field ids must match these.
 */
package app.model;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        // With writeNull false, a null intent writes no field 3 at all.
        SafeParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
