/*
 * A payment outcome whose constants each carry a code number. It is Parcelable, with a
 * ChildModelCreator as its CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of a payment.
 */
public enum ChildModel implements Parcelable {
    SUCCESS(1),
    FAILURE(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    ChildModel(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ChildModel> CREATOR = new ChildModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal rather than value, so SUCCESS goes out as 0 although its value is 1.
        dest.writeInt(ordinal());
    }
}
