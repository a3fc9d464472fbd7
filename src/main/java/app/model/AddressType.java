package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a notification is sent. value is the code in the JSON; a code the app does not know reads as NOT_SUPPORTED_BY_APP.
 */
public enum AddressType implements Parcelable {
    EMAIL(1),
    PHONE(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    AddressType(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AddressType> CREATOR = new ScaleModeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
