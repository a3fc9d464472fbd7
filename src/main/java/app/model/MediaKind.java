package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of shortcut an account shows. value is the code in the JSON; a code the app does not know
 * reads as NOT_SUPPORTED_BY_APP.
 */
public enum MediaKind implements Parcelable {
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    MediaKind(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MediaKind> CREATOR = new MediaKindCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
