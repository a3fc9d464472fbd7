/*
 * Lists the period kinds, each with a numeric value, and passes them through an Android Parcel by
 * ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PeriodType implements Parcelable {

    UNKNOWN_PERIOD(0),

    ULTIMO_MONTH(1),
    ULTIMO_QUARTER(2),
    ULTIMO_HALF_YEAR(3),
    ULTIMO_YEAR(4),

    VARIABLE(5),
    MONTH(6),
    QUARTER(7),
    HALF_YEAR(8),
    YEAR(9),

    /**
     * Its ordinal is 10 but its value is Integer.MIN_VALUE. For the ten constants above it, value
     * equals ordinal.
     */
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    private PeriodType(int value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // The parcel carries the ordinal, not the value.
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<PeriodType> CREATOR = new Creator<PeriodType>() {

        public PeriodType createFromParcel(Parcel in) {
            int i = in.readInt();
            // With 11 constants, only 0 to 10 map to a constant. Any other int, such as -1 or 11,
            // yields null.
            return ((i >= 0) && (i < PeriodType.values().length)) ? PeriodType.values()[i] : null;
        }

        public PeriodType[] newArray(int size) {
            return new PeriodType[size];
        }
    };
}
