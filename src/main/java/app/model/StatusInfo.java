/*
 * Writes its three values into a safe parcel under ids 1 to 3; reading back goes through
 * StatusInfoCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusInfo extends ParcelableBase {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new StatusInfoCreator();
    public final boolean enabled;
    public final String label;
    public final int code;

    public StatusInfo(boolean enabled, String label, int code) {
        this.enabled = enabled;
        this.label = label;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so finishObjectHeader can fill in the object's length after the
        // fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, enabled);
        // With false, a null label is left out of the parcel instead of being written as null.
        SafeParcelWriter.writeString(parcel, 2, label, false);
        SafeParcelWriter.writeInt(parcel, 3, code);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
