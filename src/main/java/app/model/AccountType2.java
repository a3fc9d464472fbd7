/*
 * Account kind enum that writes itself into a parcel as its ordinal and reads it back through an
 * inline creator. The value field holds a separate int code that parcelling does not use.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum AccountType2 implements Parcelable {
    TRANSACTIONACCOUNT(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    AccountType2(int value) {
        this.value = value;
    }

    public static final Parcelable.Creator<AccountType2> CREATOR = new Parcelable.Creator<AccountType2>() {
        @Override
        public AccountType2 createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            // An ordinal outside the constants' range yields null, not an exception. For example,
            // 2 with two constants gives null.
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
        }

        @Override
        public AccountType2[] newArray(int size) {
            return new AccountType2[size];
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
