/*
 * Lists listener kinds, each with an int value, and sends each constant through parcels by its
 * ordinal rather than by that value. CREATOR maps the int back through values() and returns null
 * for anything outside 0 to values().length - 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Listener implements Parcelable {
    INBOX(0),
    ARCHIVE(1),
    /**
     * This constant has the value Integer.MIN_VALUE but the ordinal 2, and only the ordinal
     * reaches a parcel.
     */
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Listener(int value) {
        this.value = value;
    }

/*
 * parcelable stuff
 */

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public final static Parcelable.Creator<Listener> CREATOR = new Parcelable.Creator<Listener>() {
        @Override
        public final Listener createFromParcel(Parcel source) {
            int ordinal = source.readInt();
            if ((ordinal < 0) || (ordinal >= values().length)) {
                return null;
            } else {
                return values()[ordinal];
            }
        }

        @Override
        public final Listener[] newArray(int size) {
            return new Listener[size];
        }
    };
}
