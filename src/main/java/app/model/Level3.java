/*
 * Constants carry a number in value, but parcels carry only the ordinal, which the anonymous
 * creator maps back through values().
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Level3 implements Parcelable {
    HOOFDINKOMEN(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Level3(int value) {
        this.value = value;
    }

    /**
     * The creator is a raw Creator, which is why the unchecked warning is suppressed and it
     * returns Object and Object[].
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Level3> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Index into values(), so reordering constants changes decoded values; out-of-range
            // indices yield null.
            int i = parcel.readInt();
            if (i < 0 || i >= Level3.values().length) {
                return null;
            } else {
                return Level3.values()[i];
            }
        }

        @Override
        public final Object[] newArray(int i) {
            // The array is built as Level3[], so a caller casting the result to Level3[] succeeds.
            return new Level3[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
