/*
 * A model that is both a JSON model and a Parcelable, with no fields of its own. parse and
 * generate defer to the base class. The parcel carries nothing, so reading one back gives a blank
 * Item.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Item extends BaseJsonModel implements Parcelable {

    public Item() {
    }

    /**
     * The parcel is left unread, matching writeToParcel, which writes nothing.
     */
    public Item(Parcel in) {
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
