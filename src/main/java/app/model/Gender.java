package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person's gender as the server sends it. value is the code in the JSON; a code the app does not know reads as NOT_SUPPORTED_BY_APP.
 */
public enum Gender implements Parcelable {
    MALE(1),
    FEMALE(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Gender(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Gender> CREATOR = new PaymentTypeParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
