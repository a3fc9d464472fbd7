/*
 * The role a person holds on an account, written to a parcel as its ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The role of a person on an account.
 */
public enum AccountRole implements Parcelable {
    REKENINGHOUDER,
    MEDE_REKENINGHOUDER,
    GEMACHTIGDE,
    WETTELIJKE_VERTEGENWOORDIGER;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writing the ordinal ties the parcel to the declaration order, so reordering the
        // constants changes which role a written value reads back as.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<AccountRole> CREATOR = new Parcelable.Creator<AccountRole>() {
        @Override
        public AccountRole createFromParcel(Parcel source) {
            // Reads the ordinal written above; an ordinal outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return values()[source.readInt()];
        }

        @Override
        public AccountRole[] newArray(int size) {
            return new AccountRole[size];
        }
    };
}
