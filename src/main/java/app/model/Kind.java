/*
 * Each constant has its own number in value, and NOT_SUPPORTED_BY_APP uses Integer.MIN_VALUE.
 * writeToParcel writes the ordinal instead, so reordering the constants changes what a parcelled
 * int means.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Kind implements Parcelable {
    PSD2_ACCOUNT(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Kind(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Kind> CREATOR = new KindParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
