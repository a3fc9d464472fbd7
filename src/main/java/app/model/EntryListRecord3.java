/*
 * Holds a list of Item2 entries plus an active flag. Both are stored in JSON under keys "3" and
 * "4" after the base-class fields, and parceled as a typed list followed by the flag as an int.
 */
package app.model;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

public final class EntryListRecord3 extends BaseJsonEntity implements Parcelable {

    public static final int CODE_ITEMS = 3;
    public static final int CODE_ACTIVE = 4;

    public List<Item2> items;
    public boolean active;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        JSONArray jsonArray = codec.json.optJSONArray(Integer.toString(CODE_ITEMS));
        this.items = JsonCodec.parseList(jsonArray, Item2.class);
        // A missing active key reads as false.
        this.active = codec.json.optBoolean(Integer.toString(CODE_ACTIVE), false);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (this.items != null) {
            codec.json.put(Integer.toString(CODE_ITEMS), JsonCodec.toJsonArray(this.items));
        }
        // active is always written, unlike items, which is dropped when null.
        codec.json.put(Integer.toString(CODE_ACTIVE), this.active);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        // The boolean travels as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(this.active ? 1 : 0);
    }

    public EntryListRecord3() {
    }

    public EntryListRecord3(Parcel parcel) {
        // Must read the list before the flag, the same order writeToParcel used.
        this.items = parcel.createTypedArrayList(Item2.CREATOR);
        this.active = parcel.readInt() == 1;
    }

    public static final Creator<EntryListRecord3> CREATOR = new Creator() {
        @Override
        public EntryListRecord3 createFromParcel(Parcel parcel) {
            return new EntryListRecord3(parcel);
        }
        @Override
        public EntryListRecord3[] newArray(int size) {
            return new EntryListRecord3[size];
        }
    };
}
