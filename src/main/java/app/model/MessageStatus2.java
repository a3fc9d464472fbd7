/*
 * Message states, each carrying an int code in value, that are parcelled by their ordinal rather
 * than by that code.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum MessageStatus2 implements Parcelable {
    UNKNOWN(-2),
    FAILED(-1),

    TO_BE_FORWARDED(0),
    FORWARDED(1),
    RECEIVED(2),
    PROCESSED(3),
    PROCESSED_AND_FORWARDED_BY_MAIL(4),

    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public static final Creator<MessageStatus2> CREATOR = new Creator<MessageStatus2>() {
        @Override
        public MessageStatus2 createFromParcel(final Parcel in) {
            final int value = in.readInt();
            // The Parcel holds the ordinal, not value. FAILED has value -1 but ordinal 1, so it is
            // written as 1 and read back as values()[1]. Any int outside 0 to 7 gives null.
            return value >= 0 && value < values().length ? values()[value] : null;
        }
        @Override
        public MessageStatus2[] newArray(final int size) {
            return new MessageStatus2[size];
        }
    };

    public final int value;

    MessageStatus2(final int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel destination, final int flags) {
        destination.writeInt(this.ordinal());
    }

}
