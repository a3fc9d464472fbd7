/*
 * Holds an int code and a String label and writes them to a Parcel in SafeParcel form, code as
 * field 2 and label as field 3. Each of the other methods throws AbstractMethodError when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class Session extends BackupProgress {

    public final int code;

    public final String label;

    public Session(final int code, final String label) {
        super();
        this.code = code;
        this.label = label;
    }

    /**
     * Reading a Session back from a Parcel goes through this SEService instance.
     */
    public static final Parcelable.Creator<Session> CREATOR = new SEService();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader, which records the
        // object's length there. The writes between the two calls form the object's body.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // false means a null label is left out of the parcel rather than written as a null marker.
        SafeParcelWriter.writeString(parcel, 3, label, false);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }

    /**
     * This stub and all the ones below fail at run time with AbstractMethodError, whatever the
     * arguments.
     */
    public void update(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String category, String name, Bundle extras, long timestamp) {
        throw new AbstractMethodError();
    }

    public Object getValue() {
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
