/*
 * Parcelable holder for seven fields fixed at construction. writeToParcel writes them in the Play
 * services SafeParcelWriter format, and the CREATOR instance is the counterpart that reads them
 * back. Every other method throws AbstractMethodError when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SidekickInternal extends BackupProgress {
    public static final Parcelable.Creator<SidekickInternal> CREATOR = new RadioTuner();
    private final Announcement[] announcements;
    public final String summary;
    public final GeofenceHardwareService primaryService;
    private final boolean flag;
    private final GeofenceHardwareService secondaryService;
    public final String title;
    private final float weight;

    /**
     * The announcements array is kept by reference, so later changes the caller makes to it show
     * up here and in any parcel written afterwards.
     */
    public SidekickInternal(Announcement[] announcements, GeofenceHardwareService primaryService, GeofenceHardwareService secondaryService, String title, float weight, String summary, boolean flag) {
        this.announcements = announcements;
        this.primaryService = primaryService;
        this.secondaryService = secondaryService;
        this.title = title;
        this.weight = weight;
        this.summary = summary;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header whose size finishObjectHeader fills in, so every
        // field write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 2 to 8 are what a reader matches fields by, so an id must not change or be reused.
        // The false arguments leave a null array, service or string out of the parcel instead of
        // writing a null marker.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.announcements, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.primaryService, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.secondaryService, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.title, false);
        SafeParcelWriter.writeFloat(parcel, 6, this.weight);
        SafeParcelWriter.writeString(parcel, 7, this.summary, false);
        SafeParcelWriter.writeBoolean(parcel, 8, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void onEvent(String first, String second, Bundle bundle, long value) {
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

    public java.util.Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void write(Object first, Object second) {
        throw new AbstractMethodError();
    }
}
