/*
 * Pairs an int with a ParcelFileDescriptor and writes them in the SafeParcel layout as field ids 2
 * and 3. Its CREATOR, KeymasterBlob, reads the same ids back into a new instance. Each remaining
 * inherited member throws AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class KeymasterBooleanArgument extends BackupProgress {
    /**
     * Android uses this field to rebuild instances, so its reader must stay in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<KeymasterBooleanArgument> CREATOR = new KeymasterBlob();
    public final int value;
    public final ParcelFileDescriptor descriptor;

    public KeymasterBooleanArgument(int value, ParcelFileDescriptor descriptor) {
        this.value = value;
        this.descriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.value);
        // Flag 1 marks the descriptor as a return value when it is written.
        SafeParcelWriter.writeParcelable(parcel, 3, this.descriptor, flags | 1, false);
        // Because of that flag, ParcelFileDescriptor closes the underlying file after writing it,
        // so a non-null descriptor no longer refers to an open file once this method returns.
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
