package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of a scheduled payment. value is the code in the JSON; a code the app does not know reads as NOT_SUPPORTED_BY_APP.
 */
public enum AgendaMode implements Parcelable {
    AGENDED(1),
    PROCESSED(2),
    REJECTED(3),
    CANCELLED(4),
    TO_BE_FORWARDED(5),
    FORWARDED(6),
    ACKNOWLEDGED(7),
    AGENDED_ALL(8),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    AgendaMode(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AgendaMode> CREATOR = new AgendaModeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
