/*
 * Holds an int code and an array of wearable ConnectionConfiguration objects and writes them as
 * safe-parcel fields 2 and 3. Each array element is written in its own parcelable form, using the
 * flags passed in by the caller. Reading back is left to the creator kept in CREATOR.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConfirmationPrompt extends BackupProgress {
    public static final Creator<ConfirmationPrompt> CREATOR = new FrameworkNetworkSecurityPolicy();
    public final int code;
    /**
     * The array is stored as given, so changes the caller makes to it after construction show up
     * in later writes.
     */
    public final com.google.android.gms.wearable.ConnectionConfiguration[] items;

    public ConfirmationPrompt(int code, com.google.android.gms.wearable.ConnectionConfiguration[] items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int readHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // A null array is omitted because writeNull is false. The flags are handed on to each
        // element's own write.
        SafeParcelWriter.writeTypedArray(parcel, 3, this.items, flags, false);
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
