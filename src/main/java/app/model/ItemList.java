package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

/**
 * Named list of AccountInfo entries. items is stored under JSON key "3" and summary under key "7".
 */
public final class ItemList extends BaseJsonEntity implements Parcelable {

    public List<AccountInfo> items;
    public String summary;

    public ItemList() {
        super();
    }

    public ItemList(Parcel src) {
        // Parcel order is items then summary, matching writeToParcel.
        items = src.createTypedArrayList(AccountInfo.CREATOR);
        summary = src.readString();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        items = JsonCodec.decodeList(
                codec.json.optJSONArray(Integer.toString(3)), AccountInfo.class);
        // A missing key "7" decodes to null. generate then omits it, so absence survives a JSON
        // round trip.
        summary = codec.json.optString(Integer.toString(7), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // A null items list is omitted rather than written as an empty array.
        if (null != items)
            codec.json.put(Integer.toString(3), JsonCodec.encode(items));
        if (null != summary)
            codec.json.put(Integer.toString(7), summary);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeString(summary);
    }

    public static final Parcelable.Creator<ItemList> CREATOR = new Parcelable.Creator<ItemList>() {
        public ItemList createFromParcel(Parcel src) {
            return new ItemList(src);
        }

        public ItemList[] newArray(int size) {
            return new ItemList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
