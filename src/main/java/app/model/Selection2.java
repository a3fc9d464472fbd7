/*
 * Pairs a name with an enabled flag, exchanged with JSON keys 1 and 2 and with a Parcel. Attribute
 * builds its lists from these objects.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Selection2 extends BaseJsonModel implements Parcelable {

    public String name;
    public boolean enabled;

    @Override
    public void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);

        // An absent name stays null and an absent flag reads false.
        name    = jsonCodec.json.optString(Integer.toString(1), null);
        enabled = jsonCodec.json.optBoolean(Integer.toString(2), false);
    }

    @Override
    public void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);

        if (name != null) {
            jsonCodec.json.put(Integer.toString(1), name);
        }
        // enabled is always written, while a null name is omitted.
        jsonCodec.json.put(Integer.toString(2), enabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The flag is parceled as 1 or 0, and the constructor maps only 1 to true, keeping the
        // same string-then-int order.
        dest.writeInt(enabled ? 1 : 0);
    }

    public Selection2(){}

    public Selection2(Parcel in) {
        name    = in.readString();
        enabled = in.readInt() == 1;
    }

    public static final Creator<Selection2> CREATOR = new Creator<Selection2>() {
        @Override
        public Selection2 createFromParcel(Parcel in) {
            return new Selection2(in);
        }

        @Override
        public Selection2[] newArray(int size) {
            return new Selection2[size];
        }
    };
}
