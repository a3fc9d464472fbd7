/*
 * Carries a connection result, a binder to an account source and two flags across processes as a
 * safe-parcelable value. Readers get the binder back as a typed AccountSource interface rather
 * than as the raw binder. Equality is based only on the payload and the manager each binder
 * yields, so id, enabled and active never affect equals.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientTransactionItem extends BackupProgress
{
    public static final Parcelable.Creator<ClientTransactionItem> CREATOR = new BaseClientRequest();
    private final int id;
    private IBinder binder;
    private com.google.android.gms.common.ConnectionResult payload;
    private boolean enabled;
    private boolean active;

    ClientTransactionItem(int id, IBinder binder, com.google.android.gms.common.ConnectionResult payload, boolean enabled, boolean active)
    {
        this.id = id;
        this.binder = binder;
        this.payload = payload;
        this.enabled = enabled;
        this.active = active;
    }

    public final AccountSource getManager()
    {
        // Turns the raw binder into the AccountSource interface on each call. A null binder gives
        // a null manager, so callers must check for null.
        return binder == null ? null : AccountSource.Stub.asInterface(binder);
    }

    public final com.google.android.gms.common.ConnectionResult getPayload()
    {
        return payload;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final boolean isActive()
    {
        return active;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The header reserves room for the total size, and finishObjectHeader fills it in. Field
        // ids 1 to 5 must match the ids that CREATOR reads.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, id);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, payload, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, enabled);
        SafeParcelWriter.writeBoolean(parcel, 5, active);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object otherObj)
    {
        boolean same;
compare:
        {
            // A null argument must return false before the identity check runs.
            if (otherObj == null)
            {
                break compare;
            }
            if (this == otherObj)
            {
                return true;
            }
            if (!(otherObj instanceof ClientTransactionItem))
            {
                break compare;
            }
            ClientTransactionItem other = (ClientTransactionItem)otherObj;
            // The payloads are compared first, so two items whose payloads differ are unequal
            // without converting either binder.
            if (!payload.equals(other.payload))
            {
                break compare;
            }
            // Both binders are converted through getManager, and the resulting interfaces are
            // compared rather than the raw binder fields.
            AccountSource firstComp = getManager();
            AccountSource secondComp = other.getManager();
            // Both managers may be null when the binders are null, and Equality.equal decides
            // that case.
            if (Equality.equal(firstComp, secondComp))
            {
                same = true;
            } else
            {
                same = false;
            }
            return same;
        }
        return false;
    }
}
