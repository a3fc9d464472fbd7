/*
 * Carries an int status and a ConnectionConfiguration through a parcel in the SafeParcel layout.
 * writeToParcel stores the status as field 2 and the configuration as field 3, and the CREATOR
 * field supplies the reading side.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;
import java.util.Iterator;

@Deprecated
public final class ConnectionParcel extends ParcelableBase {
    /**
     * Android finds this field by name when unparcelling, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Creator<ConnectionParcel> CREATOR = new ConnectionParcelCreator();
    public final ConnectionConfiguration config;
    public final int status;

    public ConnectionParcel(int status, ConnectionConfiguration connectionConfiguration) {
        this.status = status;
        this.config = connectionConfiguration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header from beginObjectHeader must be given to finishObjectHeader, and every field must be
        // written between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.status);
        // The configuration is written through its own parcel method with the same flags. The
        // final false means a null configuration writes no field 3 at all, rather than a null
        // marker.
        SafeParcelWriter.writeParcelable(parcel, 3, this.config, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void dispatch(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void logEvent(String str, String str2, Bundle bundle, long j) {
        throw new AbstractMethodError();
    }

    public Object getSnapshot() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void store(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}
