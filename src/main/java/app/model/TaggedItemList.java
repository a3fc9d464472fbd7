/*
 * Holds a list of AmountRecord2 entries and a SyncState on top of the TitledMessage base, under
 * JSON keys "3" and "4". parse and generate work on the base class first, then the list through
 * the array helpers and the state through getEntity and putEntity. The Parcel form is the typed
 * list followed by the nested state, and the Parcel constructor reads them in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class TaggedItemList extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_AMOUNTS = 3;
    private static final int KEY_SYNC_STATE = 4;

    // Properties
    public List<AmountRecord2> items;
    public SyncState syncState;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing or non-array "3" gives optJSONArray null, which is passed to parseList as it
        // is.
        this.items = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(KEY_AMOUNTS)), AmountRecord2.class);
        this.syncState = wrapper.getEntity(KEY_SYNC_STATE, SyncState.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // The list is written only when it is non-null, while the sync state is always passed to
        // putEntity.
        if (this.items != null)
            wrapper.json.put(Integer.toString(KEY_AMOUNTS), JsonWrapper.toJsonArray(this.items));
        wrapper.putEntity(KEY_SYNC_STATE, this.syncState);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<TaggedItemList> CREATOR = new Parcelable.Creator<TaggedItemList>() {
        @Override
        public TaggedItemList createFromParcel(Parcel parcel) {
            return new TaggedItemList(parcel);
        }

        @Override
        public TaggedItemList[] newArray(int size) {
            return new TaggedItemList[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The list goes first, and a null list is stored as length -1, which createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.items);
        dest.writeParcelable(this.syncState, 0);
    }

    // Constructor
    public TaggedItemList() {
    }
    public TaggedItemList(Parcel parcel) {
        this.items = parcel.createTypedArrayList(AmountRecord2.CREATOR);
        // Reading the state after the list matches the write order, and this class's class loader
        // is used to find the state's class.
        this.syncState = parcel.readParcelable(getClass().getClassLoader());
    }
}
