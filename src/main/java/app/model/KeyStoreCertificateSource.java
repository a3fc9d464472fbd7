/*
 * Holds two ints and a byte array in final fields and writes them in the SafeParcel layout under
 * field ids 1, 2 and 3, enclosed in one object header. Android rebuilds instances through the
 * static CREATOR, so its reader has to use the same ids. Every other inherited member throws
 * AbstractMethodError when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class KeyStoreCertificateSource extends BackupProgress {
    /**
     * Android's Parcelable convention looks this field up by name to turn a parcel back into an
     * instance.
     */
    public static final Parcelable.Creator<KeyStoreCertificateSource> CREATOR = new NetworkSecurityConfig();
    public final int type;
    public final int flags;
    public final byte[] data;

    public KeyStoreCertificateSource(int type, int flags, byte[] data) {
        this.type = type;
        this.flags = flags;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        SafeParcelWriter.writeInt(parcel, 2, this.flags);
        // With the last argument false, a null array writes no field at all, so a reader keeps its
        // own default for id 3.
        SafeParcelWriter.writeByteArray(parcel, 3, this.data, false);
        // Closes the block using the position beginObjectHeader returned, so both calls must stay
        // paired.
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    // Members of the shared base types that this class does not implement.
    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String source, String name, Bundle extras, long time) {
        throw new AbstractMethodError();
    }

    public Object provide() {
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

    public void put(Object first, Object second) {
        throw new AbstractMethodError();
    }
}
