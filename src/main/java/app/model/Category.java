/*
 * Carries a name and an optional JSON object under keys "1" and "2", both as JSON through
 * JsonCodec and as an Android parcel. parse and generate run the superclass step first and then
 * handle these two keys; generate leaves a null field out instead of writing it. The parcel form
 * writes name and then extra as strings, and the Parcel constructor reads them back in that same
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Category extends BaseJsonModel implements Parcelable {
    public String name;
    public JSONObject extra;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        name = codec.json.optString(Integer.toString(1), null);
        extra = codec.json.optJSONObject(Integer.toString(2));
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        String name = this.name;
        if (name != null) {
            codec.json.put(Integer.toString(1), name);
        }
        JSONObject extra = this.extra;
        if (extra != null) {
            codec.json.put(Integer.toString(2), extra);
        }
    }

    public Category() {
    }

/*
 * parcelable stuff
 */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        JSONObject object = this.extra;
        // A null extra is written as a null string, so the reader still finds a string in this
        // position.
        parcel.writeString(object != null ? object.toString() : null);
    }

    public Category(Parcel parcel) {
        super();
        this.name = parcel.readString();
        this.extra = stringToJSONObject(parcel.readString());
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Category(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Category[i];
        }
    };
}
