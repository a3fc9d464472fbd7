package app.model;

import android.os.Parcel;
import android.os.Parcelable;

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
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 2, name, false);
        ParcelWriter.writeParcelable(parcel, 3, params, flags, false);
        ParcelWriter.writeString(parcel, 4, origin, false);
        ParcelWriter.writeLong(parcel, 5, timestamp);
        ParcelWriter.finishObject(parcel, start);
    }
}
