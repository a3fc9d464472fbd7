/*
 * Carries an int and a FontRequest and writes them into a parcel in SafeParcel form, with CREATOR
 * as the factory Android uses to rebuild instances. The other methods throw AbstractMethodError
 * when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class DirectoryCertificateSource extends BackupProgress {
    public static final Parcelable.Creator<DirectoryCertificateSource> CREATOR = new KeyAttestationPackageInfo();
    /**
     * Both fields are final and set only by the constructor.
     */
    public final int read;
    public final FontRequest request;

    public DirectoryCertificateSource(int i, FontRequest fontRequest) {
        this.read = i;
        this.request = fontRequest;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // start marks where the object header went. finishObjectHeader needs it to close the object, so
        // these two calls must stay paired.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 and 3 tag the values in the parcel, so whatever reads it must use the same
        // ids.
        SafeParcelWriter.writeInt(parcel, 2, this.read);
        // With writeNull false, a null request leaves field 3 out entirely rather than writing an
        // empty entry. The flags value i is passed on to the request's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 3, this.request, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public void apply(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String first, String second, Bundle bundle, long time) {
        throw new AbstractMethodError();
    }

    public Object get() {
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

    public void write(Object first, Object second) {
        throw new AbstractMethodError();
    }
}
