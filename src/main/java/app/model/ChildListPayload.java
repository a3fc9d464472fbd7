/*
 * Holds one optional list of ItemList2 entries. parse and generate move the list through JSON key
 * "3", while the parcel carries it as a typed list rebuilt with ItemList2.CREATOR; the list is the
 * only state the two paths share.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ChildListPayload extends BaseJsonEntity implements Parcelable {

    public List<ItemList2> items;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.items = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), ItemList2.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // A null list is left out of the JSON rather than written, so the key is simply absent on
        // the next parse.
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
        // Parcel encodes a null list as a length of -1, which createTypedArrayList turns back into
        // null, so null survives this path.
        dest.writeTypedList(this.items);
    }

    public ChildListPayload() {
        super();
    }

    public ChildListPayload(Parcel src) {
        this.items = src.createTypedArrayList(ItemList2.CREATOR);
    }

    public static final Parcelable.Creator<ChildListPayload> CREATOR = new Parcelable.Creator<ChildListPayload>() {
        @Override
        public ChildListPayload createFromParcel(Parcel in) {
            return new ChildListPayload(in);
        }

        @Override
        public ChildListPayload[] newArray(int size) {
            return new ChildListPayload[size];
        }
    };
}
