package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of account a record belongs to.
 */
public enum Account implements Parcelable {
    PAYMENT(1),
    SAVINGS(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Account(int value) {
        this.value = value;
    }

    public static final Parcelable.Creator<Account> CREATOR = new Account$1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
