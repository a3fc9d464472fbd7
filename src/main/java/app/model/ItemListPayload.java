/*
 * Adds a list of Transaction objects to TitledMessage under JSON key "3", and parcels the same
 * list as a typed list. JSON handling lets TitledMessage run first. Only the list goes into the
 * parcel, and inherited fields do not.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ItemListPayload extends TitledMessage implements Parcelable {
    public List<Transaction> items;

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optJSONArray gives null when the key is missing or is not an array, and decodeList
        // receives that value as it is.
        this.items = JsonWrapper.decodeList(wrapper.json.optJSONArray(Integer.toString(3)), Transaction.class);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        List<Transaction> list = this.items;
        // A null list writes no key at all.
        if (list != null) {
            wrapper.json.put(Integer.toString(3), JsonWrapper.toJsonArray(list));
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes each element with its own writeToParcel, and createTypedArrayList
        // reads them back with Transaction.CREATOR. A null list is read back as null.
        parcel.writeTypedList(this.items);
    }

    public ItemListPayload() {
    }

    public ItemListPayload(Parcel parcel) {
        this.items = parcel.createTypedArrayList(Transaction.CREATOR);
    }

    public static final Parcelable.Creator<ItemListPayload> CREATOR = new Parcelable.Creator<ItemListPayload>() {
        @Override // android.os.Parcelable.Creator
        public ItemListPayload createFromParcel(Parcel parcel) {
            return new ItemListPayload(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ItemListPayload[] newArray(int i) {
            return new ItemListPayload[i];
        }
    };
}
