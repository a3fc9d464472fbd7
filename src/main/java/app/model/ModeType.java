/*
 * A parcelable mode with an int value per constant; only DEFAULT has a value other than
 * Integer.MIN_VALUE, namely 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ModeType implements Parcelable {
    DEFAULT(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    ModeType(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ModeType> CREATOR = new ModeTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not value: DEFAULT writes 0.
        dest.writeInt(ordinal());
    }
}
