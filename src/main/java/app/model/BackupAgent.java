/*
 * A parcelable with a settings object, two flags, an int array and a number. writeToParcel writes
 * them through SafeParcelWriter under field ids 1 to 5, and CREATOR builds instances back from a
 * parcel.
 */
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BackupAgent extends BackupProgress {
    public static final Creator<BackupAgent> CREATOR = new LaunchActivityItem();
    public final BlobBackupHelper settings;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] values;
    public final int number;

    public BackupAgent(BlobBackupHelper settings, boolean firstFlag, boolean secondFlag, int[] values, int number) {
        this.settings = settings;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.values = values;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader patches the
        // object's total size there, so every field write must stay between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null settings or values array is left out of the parcel, not written as a
        // null entry.
        SafeParcelWriter.writeParcelable(parcel, 1, this.settings, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
        SafeParcelWriter.writeIntArray(parcel, 4, this.values, false);
        SafeParcelWriter.writeInt(parcel, 5, this.number);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
