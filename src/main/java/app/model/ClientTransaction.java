/*
 * Wraps an Android account, a count and a Google sign-in account in a safe-parcelable value that
 * another process rebuilds through CREATOR. The public constructor always sets version 2, and the
 * package-level constructor takes any version so that a reader can restore what was sent.
 * writeToParcel writes the fields under ids 1 to 4 in one object header.
 */
package app.model;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientTransaction extends BackupProgress
{
    public static final Parcelable.Creator<ClientTransaction> CREATOR = new ConfigurationChangeItem();
    private final int version;
    private final Account account;
    private final int count;
    private final GoogleSignInAccount signInAccount;

    ClientTransaction(int version, Account account, int count, GoogleSignInAccount signInAccount)
    {
        this.version = version;
        this.account = account;
        this.count = count;
        this.signInAccount = signInAccount;
    }

    public ClientTransaction(Account account, int count, GoogleSignInAccount signInAccount)
    {
        this(2, account, count, signInAccount);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // Because writeNull is false, a null account or sign-in account is left out of the parcel
        // rather than written as an empty field.
        SafeParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, count);
        SafeParcelWriter.writeParcelable(parcel, 4, signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
