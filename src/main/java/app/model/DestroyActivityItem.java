/*
 * Parcelable carrying a Bundle, an array of Feature, an int mode and a BackupAgent, serialized
 * with SafeParcelWriter under field ids 1 to 4. The static CREATOR, an ActivityResultItem, is what
 * rebuilds instances from a parcel. The package-private constructor stores its arguments as given.
 */
package app.model;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import java.util.Iterator;

public final class DestroyActivityItem extends BackupProgress {
    public static final android.os.Parcelable.Creator<DestroyActivityItem> CREATOR;
    android.os.Bundle bundle;
    Feature[] resources;
    private int mode;
    BackupAgent agent;

    public DestroyActivityItem() {

    }

    static {
        CREATOR = new ActivityResultItem();
    }

    public void put(final Object p0, final Object p1) {
        throw new AbstractMethodError();
    }

    public void log(final String p0, final String p1, final Bundle p2, final long p3) {
        throw new AbstractMethodError();
    }

    public Object getValue() {
        throw new AbstractMethodError();
    }

    DestroyActivityItem(final android.os.Bundle bundle, final Feature[] resources, final int mode, final BackupAgent agent) {
        this.bundle = bundle;
        this.resources = resources;
        this.mode = mode;
        this.agent = agent;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // beginObjectHeader returns the header position that finishObjectHeader needs to back-fill
        // the object's total size, so every field write must sit between the two calls.
        final int write = SafeParcelWriter.beginObjectHeader(parcel);
        // The false argument leaves a null field out of the parcel instead of writing a null
        // marker; the id number, not the write order, tells a reader which field follows.
        SafeParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        // The flags n are passed on so the Feature elements and the agent are written with the
        // same parcel flags.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.resources, n, false);
        SafeParcelWriter.writeInt(parcel, 3, this.mode);
        SafeParcelWriter.writeParcelable(parcel, 4, this.agent, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, write);
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void store(final Object p0, final Object p1) {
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
}
