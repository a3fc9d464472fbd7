/*
 * A Parcelable holding an int and a boolean. It is written in the safe-parcel format under field
 * ids 2 and 3 inside an object header. CREATOR is an IntFlagParcelableCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntFlagParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntFlagParcelable> CREATOR = new IntFlagParcelableCreator();
    public final int value;
    public final boolean flag;

    public IntFlagParcelable(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position is kept so that finishObjectHeader can write the total size after the
        // fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.writeBoolean(parcel, 3, flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
