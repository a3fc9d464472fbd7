/*
 * Holds a list of Transaction entries and a SyncState on top of the TitledMessage base, under JSON
 * keys "3" and "4". The base class handles the wrapper first; then the list goes through parseList
 * and toJsonArray, and the state through getEntity and putEntity. In a Parcel the typed list comes
 * before the nested state, and the Parcel constructor reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class TargetedItemList extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_TRANSACTIONS = 3;
    private static final int KEY_SYNC_STATE = 4;

    // Properties
    public List<Transaction> transactions;
    public SyncState syncState;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optJSONArray yields null for a missing or non-array "3", and parseList receives that
        // null.
        this.transactions = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(KEY_TRANSACTIONS)), Transaction.class);
        this.syncState = wrapper.getEntity(KEY_SYNC_STATE, SyncState.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // A null transaction list is skipped, while putEntity is called for the sync state whether
        // or not it is null.
        if (this.transactions != null)
            wrapper.json.put(Integer.toString(KEY_TRANSACTIONS), JsonWrapper.toJsonArray(this.transactions));
        wrapper.putEntity(KEY_SYNC_STATE, this.syncState);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<TargetedItemList> CREATOR = new Parcelable.Creator<TargetedItemList>() {
        @Override
        public TargetedItemList createFromParcel(Parcel parcel) {
            return new TargetedItemList(parcel);
        }

        @Override
        public TargetedItemList[] newArray(int size) {
            return new TargetedItemList[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The typed list goes first; null is written as length -1 and createTypedArrayList turns
        // it back into null.
        dest.writeTypedList(this.transactions);
        dest.writeParcelable(this.syncState, 0);
    }

    // Constructor
    public TargetedItemList() {
    }
    public TargetedItemList(Parcel parcel) {
        this.transactions = parcel.createTypedArrayList(Transaction.CREATOR);
        // The state is read second, as written, and this class's class loader is used to find its
        // class.
        this.syncState = parcel.readParcelable(getClass().getClassLoader());
    }
}
