/*
 * Account kinds parcel by position, not by value: writeToParcel writes the constant's ordinal and
 * CREATOR reads it back as an index into values(). So NOT_SUPPORTED_BY_APP travels as 2, not
 * Integer.MIN_VALUE.
 */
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

    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public final Account createFromParcel(Parcel paramParcel)
        {
            int i = paramParcel.readInt();
            // An ordinal outside 0..2, such as 3 or -1, yields null instead of a constant.
            if ((i >= 0) && (i < Account.values().length)) {
                return Account.values()[i];
            }
            return null;
        }

        @Override
        public final Account[] newArray(int paramInt)
        {
            return new Account[paramInt];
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
