/*
 * A parcelable read state of a message, each constant carrying an int value, with
 * NOT_SUPPORTED_BY_APP at Integer.MIN_VALUE.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The read state of a message.
 */
public enum MessageStatus implements Parcelable {
    UNREAD(1),
    DISPLAYED_AT_LOCATION(2),
    IGNORED_AT_LOCATION(3),
    READ(4),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MessageStatus> CREATOR = new EnumParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal goes into the parcel, not value: UNREAD writes 0, not 1.
        dest.writeInt(ordinal());
    }
}
