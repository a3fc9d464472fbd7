/*
 * Rebuilds a ClientTransaction from a safe-parcel object holding two ints and two parcelables, an
 * Account and a GoogleSignInAccount, read by field ids 1 to 4. Values are gathered in locals while
 * the loop walks the fields. The constructor runs only after the whole object has been checked.
 */
package app.model;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigurationChangeItem implements Parcelable.Creator {
    public ConfigurationChangeItem() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientTransaction[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object ends, which
        // bounds the loop below.
        int readObjectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int i2 = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown ids are skipped rather than rejected, so data written with extra fields
            // still reads. A missing field stays 0 or null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readObjectEnd);
        // Argument order follows the field ids 1, 2, 3 and 4.
        return new ClientTransaction(i, account, i2, googleSignInAccount);
    }
}
