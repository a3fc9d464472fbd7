/*
 * Wraps a single int in a parcelable value and writes it in the SafeParcel layout as field id 2
 * inside one object header; id 1 is not used. Instances are rebuilt from a parcel through the
 * static CREATOR, and each remaining inherited member throws AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class KeyStoreConfigSource extends BackupProgress {
    public static final Parcelable.Creator<KeyStoreConfigSource> CREATOR = new ManifestConfigSource();
    public final int type;

    /**
     * The int is stored as given, with no range check.
     */
    public KeyStoreConfigSource(int type) {
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        // Any reader paired with CREATOR has to match id 2, since this is the only field written.
        SafeParcelWriter.writeInt(parcel, 2, this.type);
        // Must receive the position beginObjectHeader returned.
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
