/*
 * Creator that turns a parcelled int back into the AccountType constant at that ordinal index, and
 * allocates AccountType arrays of the requested size.
 */
package app.model;

import android.os.Parcel;

final class AccountTypeCreator implements android.os.Parcelable.Creator<AccountType> {

    @Override
    public AccountType createFromParcel(Parcel src) {
        int i = src.readInt();
        // An out-of-range ordinal yields null
        return i >= 0 && i < AccountType.values().length ? AccountType.values()[i] : null;
    }

    @Override
    public AccountType[] newArray(int size) {
        return new AccountType[size];
    }

}
