/*
 * Extends BaseRecord2 with a list of BaseRecord2 items, kept under JSON key "4" after the parent's
 * keys. Both the JSON and Parcel paths run the parent first, so the Parcel holds id, shortName and
 * name followed by the typed list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public class ItemList2 extends BaseRecord2 implements Parcelable {

    public static final Creator<ItemList2> CREATOR = new Creator<ItemList2>() {
        @Override
        public ItemList2 createFromParcel(Parcel in) {
            return new ItemList2(in);
        }

        @Override
        public ItemList2[] newArray(int size) {
            return new ItemList2[size];
        }
    };

    public List<BaseRecord2> items;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        items = JsonCodec.fromJsonList(p.json.optJSONArray("4"), BaseRecord2.class);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        if (items != null) g.json.put("4", JsonCodec.toJson(items));
    }

    public ItemList2() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
    }

    public ItemList2(Parcel in) {
        super(in);
        // Each item is rebuilt through BaseRecord2.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        items = in.createTypedArrayList(BaseRecord2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
