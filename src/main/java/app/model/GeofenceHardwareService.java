/*
 * Holds five numeric settings that are fixed at construction and writes them into a Parcel in
 * SafeParcel form, each under its own field id. The CREATOR object supplies the reverse path, from
 * Parcel back to object.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class GeofenceHardwareService extends BackupProgress {
    public static final Creator<GeofenceHardwareService> CREATOR = new MemoryRegion();
    public final int versionCode;
    public final float scale;
    public final int write;
    public final int flags;
    public final int read;

    public GeofenceHardwareService(int versionCode, int flags, int read, int write, float scale) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.read = read;
        this.write = write;
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset returned by beginObjectHeader must be handed to finishObjectHeader after the
        // last field, so that the object's total length is recorded around all five fields.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 to 6 follow the constructor's parameter order: versionCode, flags, read,
        // write, scale. A reader matches fields by these ids, so they must stay fixed.
        SafeParcelWriter.writeInt(parcel, 2, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.writeInt(parcel, 4, this.read);
        SafeParcelWriter.writeInt(parcel, 5, this.write);
        SafeParcelWriter.writeFloat(parcel, 6, this.scale);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void add(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void sendEvent(String str, String str2, Bundle bundle, long j) {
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

    public void write(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}
