/*
 * Enum of account kinds that writes itself into a parcel as its ordinal int; reading back goes
 * through CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelled by ordinal (AccountTypeCreator).
public enum AccountType implements Parcelable {
    PRIVATE, BUSINESS, ZZP;

    public static final Parcelable.Creator<AccountType> CREATOR = new AccountTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering the constants changes which constant a written ordinal stands for.
        dest.writeInt(ordinal());
    }
}
