package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account holder's role. value is the code in the JSON; a code the app does not know reads as NOT_SUPPORTED_BY_APP.
 */
public enum OwnerRole implements Parcelable {
    NONE(0),
    FIRST_OWNER(1),
    SECOND_OWNER(2),
    LEGAL_REPRESENTATIVE(3),
    AUTHORIZED_PERSON(4),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    OwnerRole(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<OwnerRole> CREATOR = new ActionTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
