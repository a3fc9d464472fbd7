/*
 * Holds one logged event (name, parameter set, origin and time) and writes it to a parcel in the
 * safe-parcel layout under field ids 2 to 5. LoggedEventCreator reads those same ids back. The
 * fields are final and set once by the constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A logged analytics event: its name, parameters, origin and time.
 */
public final class LoggedEvent extends ParcelableBase {
    public static final Parcelable.Creator<LoggedEvent> CREATOR = new LoggedEventCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public LoggedEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position lets finishObjectHeader fill in the object's total length
        // once every field is written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last flag false, a null name is left out of the parcel, so the reader keeps its
        // default.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeParcelable(parcel, 3, params, flags, false);
        SafeParcelWriter.writeString(parcel, 4, origin, false);
        SafeParcelWriter.writeLong(parcel, 5, timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
