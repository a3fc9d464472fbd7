/*
 * Holds an int code and a RecommendationService and writes them to a Parcel in SafeParcel form,
 * code as field 2 and the service as a nested object in field 3. SettingsCreator reads these ids
 * back, and each remaining method throws AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class Settings extends BackupProgress {

    public final int code;

    public final RecommendationService service;

    public Settings(final int code, final RecommendationService service) {
        super();
        this.code = code;
        this.service = service;
    }

    /**
     * SettingsCreator reads field 2 into code and field 3 into service, matching writeToParcel
     * below.
     */
    public static final Parcelable.Creator<Settings> CREATOR = new SettingsCreator();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position must be passed to finishObjectHeader so the object's length is
        // recorded there.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // false means a null service is left out of the parcel, so the reader then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 3, service, flags, false);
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
