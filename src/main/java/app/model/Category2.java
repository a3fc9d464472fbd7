/*
 * An enum that travels through a Parcel as its ordinal. Its value field is a separate number that
 * is never parcelled.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Category2 implements Parcelable {
    FUTURE_AND_TODAY(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Category2(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Category2> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            // An ordinal outside the current constants yields null rather than an exception.
            // Reordering Category2 changes what stored ordinals mean.
            if (ordinal < 0 || ordinal >= Category2.values().length) {
                return null;
            }
            // values() returns a new array on each call, so this method builds two.
            return Category2.values()[ordinal];
        }

        @Override
        public final Object[] newArray(int size) {
            return new Category2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value. FUTURE_AND_TODAY goes as 0 and NOT_SUPPORTED_BY_APP
        // as 1, while their value fields are 1 and Integer.MIN_VALUE.
        dest.writeInt(ordinal());
    }
}
