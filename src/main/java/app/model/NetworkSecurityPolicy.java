/*
 * Writes an int code and a connection configuration into a safe parcel as fields 2 and 3 inside
 * one object header.
 */
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class NetworkSecurityPolicy extends BackupProgress {
    public static final Creator<NetworkSecurityPolicy> CREATOR = new ConfirmationNotAvailableException();
    public final int code;
    public final ConnectionConfiguration config;

    public NetworkSecurityPolicy(int code, ConnectionConfiguration config) {
        this.code = code;
        this.config = config;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // With the last argument false, a null config is left out of the parcel rather than
        // written as a null marker.
        SafeParcelWriter.writeParcelable(parcel, 3, this.config, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
