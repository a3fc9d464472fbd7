/*
 * Wraps a list of StringRecord items that moves between JSON key "3" and a parcel. Each path is
 * symmetric on its own: generate omits the key for a null list, and the parcel writes a null list
 * as a -1 length.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ItemListPayload2 extends BaseJsonEntity implements Parcelable {

    public List<StringRecord> items;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // optJSONArray gives null when key "3" is missing or does not hold an array, and that null
        // is what JsonCodec.parseList receives.
        this.items = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), StringRecord.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (this.items != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.items));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    public ItemListPayload2() {
        super();
    }

    public ItemListPayload2(Parcel src) {
        // StringRecord.CREATOR builds each element, so every element's writeToParcel and Parcel
        // constructor must stay in step.
        this.items = src.createTypedArrayList(StringRecord.CREATOR);
    }

    public static final Parcelable.Creator<ItemListPayload2> CREATOR = new Parcelable.Creator<ItemListPayload2>() {
        @Override
        public ItemListPayload2 createFromParcel(Parcel in) {
            return new ItemListPayload2(in);
        }

        @Override
        public ItemListPayload2[] newArray(int size) {
            return new ItemListPayload2[size];
        }
    };
}
