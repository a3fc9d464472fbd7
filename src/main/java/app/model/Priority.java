/*
 * A parcelable priority state, each constant carrying an int value; it is written to a parcel by
 * its ordinal, not by that value, and rebuilt through CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Priority implements Parcelable {
    ACTIVE(0),
    EXPIRED(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Priority(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Priority> CREATOR = new PriorityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
