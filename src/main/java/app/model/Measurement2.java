/*
 * An enum with one real constant plus a catch-all. Each constant holds an int value, but the enum
 * crosses a parcel as its ordinal, and its creator maps that index back through values().
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Measurement2 implements Parcelable {
    /**
     * Its value of 1 differs from its ordinal of 0, which is the number that actually gets
     * parceled.
     */
    DEFAULT(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Measurement2(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Measurement2> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Decoded as an index into values(): reordering constants changes meaning, and
            // out-of-range indices return null.
            int i = parcel.readInt();
            if (i < 0 || i >= Measurement2.values().length) {
                return null;
            } else {
                return Measurement2.values()[i];
            }
        }

        @Override
        public final Object[] newArray(int i) {
            return new Measurement2[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // DEFAULT writes 0 and NOT_SUPPORTED_BY_APP writes 1; value itself never enters the
        // parcel.
        dest.writeInt(ordinal());
    }
}
