/*
 * Pairs an int code with a WrappedApplicationKey and writes them in the SafeParcel layout as field
 * ids 2 and 3. Its CREATOR, KeymasterBlobArgument, reads those same ids back and calls the
 * constructor, so the two classes have to change together. Each remaining inherited member throws
 * AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class KeymasterArguments extends BackupProgress {
    public static final Parcelable.Creator<KeymasterArguments> CREATOR = new KeymasterBlobArgument();
    public final int code;
    public final WrappedApplicationKey key;

    public KeymasterArguments(int code, WrappedApplicationKey key) {
        this.code = code;
        this.key = key;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The caller's flags are passed on to the key's own writeToParcel; with false, a null key
        // writes no field, and the reader then leaves key null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.key, flags, false);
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
