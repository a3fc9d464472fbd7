package app.model;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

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
        // The public constructor always stores version 2; only the package-private constructor can
        // set another version.
        this(2, account, count, signInAccount);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // Every field is written between this header and finishObjectHeader, so the two calls must
        // stay paired around all writes.
        int header = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 4 fix the parcel layout, so changing an id changes what gets written.
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        ParcelWriter.writeInt(parcel, 3, count);
        ParcelWriter.writeParcelable(parcel, 4, signInAccount, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
