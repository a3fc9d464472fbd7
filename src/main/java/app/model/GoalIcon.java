package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The icon a savings goal shows; stored as its ordinal in the savings goal rows.
 */
public enum GoalIcon implements Parcelable {
    HOLIDAY(1),
    HOUSE(2),
    CAR(3),
    STUDY(4),
    FAMILY(5),
    GIFT(6),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    GoalIcon(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoalIcon> CREATOR = new StatusCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
