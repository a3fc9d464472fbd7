/*
 * Lists the billing intervals, each carrying an int value, and parcels a constant by its ordinal
 * rather than by that value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum SubscriptionPeriod implements Parcelable {
    UNKNOWN_PERIOD(0),

    WEEKLY(1),

    FOUR_WEEKLY(2),

    MONTHLY(3),

    QUARTERLY(4),

    HALF_YEARLY(5),

    YEARLY(6),

    /**
     * Its value is Integer.MIN_VALUE, but its ordinal is 7, and only the ordinal crosses a parcel.
     */
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    private SubscriptionPeriod(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Reordering or inserting constants changes which constant a parceled ordinal maps back
        // to.
        dest.writeInt(ordinal());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<SubscriptionPeriod> CREATOR = new Creator() {
        public SubscriptionPeriod createFromParcel(Parcel source) {
            int ordinal = source.readInt();
            // An ordinal outside 0 to 7, such as -1 or 8, yields null instead of throwing.
            return ordinal >= 0 && ordinal < SubscriptionPeriod.values().length ? SubscriptionPeriod.values()[ordinal] : null;
        }

        public SubscriptionPeriod[] newArray(int size) {
            return new SubscriptionPeriod[size];
        }
    };

}
