/*
 * Holds a count and two booleans, enabled and visible, and writes them as safe-parcel fields 2, 3
 * and 4. The creator in CREATOR is the reading side, so its field ids must match the ones written
 * here.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConfirmationCallback extends BackupProgress {
    public static final Creator<ConfirmationCallback> CREATOR = new ConfirmationCallbackCreator();
    public final int count;
    public final boolean enabled;
    public final boolean visible;

    public ConfirmationCallback(int count, boolean enabled, boolean visible) {
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reserves room for the object's length at the current position. finishObjectHeader goes
        // back and writes that length, so the two calls must bracket every field.
        int readHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // The two booleans are told apart only by id, so swapping 3 and 4 here without changing
        // the reader would exchange enabled and visible on the other side.
        SafeParcelWriter.writeBoolean(parcel, 4, this.visible);
        SafeParcelWriter.finishObjectHeader(parcel, readHeader);
    }

    public void put(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public java.util.Iterator iterator() {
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

    public void set(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void logEvent(String str, String str2, Bundle bundle, long j) {
        throw new AbstractMethodError();
    }
}
