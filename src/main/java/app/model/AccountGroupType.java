package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The group of accounts a balance notification covers. value is the code in the JSON; a code the app does not know reads as NOT_SUPPORTED_BY_APP.
 */
public enum AccountGroupType implements Parcelable {
    TRANSACTIONACCOUNT(1),
    LOWBALANCE(2),
    HIGHBALANCE(3),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    AccountGroupType(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AccountGroupType> CREATOR = new AccountGroupTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
