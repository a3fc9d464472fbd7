/*
 * Holds an int code and a CallLog and writes them to a Parcel in SafeParcel form, code as field 2
 * and the CallLog as a nested object in field 3. Each of the other methods throws
 * AbstractMethodError when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class SessionExpiredException extends BackupProgress {

    /**
     * The fields are declared below the constructor but are final and set exactly once here.
     */
    public SessionExpiredException(final int code, final CallLog details)
    {
        super();
        this.code = code;
        this.details = details;
    }

    public final int code;
    public final CallLog details;

    /**
     * Reading this type back from a Parcel goes through this ApplicationConfig instance.
     */
    public static final Parcelable.Creator<SessionExpiredException> CREATOR = new ApplicationConfig();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position must be passed to finishObjectHeader so the object's length is
        // recorded there.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // details is written as its own framed object with the same flags. false means a null
        // details is left out of the parcel.
        SafeParcelWriter.writeParcelable(parcel, 3, details, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }

    /**
     * This stub and all the ones below throw AbstractMethodError when called.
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
