/*
 * A JSON model and Parcelable with no fields of its own. parse and generate only pass the codec on
 * to BaseJsonModel. The parcel constructor reads nothing and writeToParcel writes nothing, so a
 * parcel round trip carries no data.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ItemRecord3 extends BaseJsonModel implements Parcelable {

    public ItemRecord3() {
    }

    public ItemRecord3(Parcel in) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * CREATOR builds each instance through the Parcel constructor, which consumes no bytes.
     */
    public static final Creator<ItemRecord3> CREATOR = new Creator<ItemRecord3>() {
        @Override
        public ItemRecord3 createFromParcel(Parcel in) {
            return new ItemRecord3(in);
        }

        @Override
        public ItemRecord3[] newArray(int size) {
            return new ItemRecord3[size];
        }
    };
}
