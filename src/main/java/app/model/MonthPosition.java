/*
 * A parcelable choice between previous and current month, each constant with an int value, plus
 * NOT_SUPPORTED_BY_APP at Integer.MIN_VALUE.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum MonthPosition implements Parcelable {
    PREVIOUS_MONTH(1),
    CURRENT_MONTH(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    MonthPosition(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MonthPosition> CREATOR = new MonthPositionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel gets the ordinal, not value: CURRENT_MONTH writes 1, not 2.
        dest.writeInt(ordinal());
    }
}
