/*
 * Holds a name and value string pair mapped to JSON keys "1" and "2", and to a Parcel as two
 * strings in that order. Parsing a missing key leaves the field null, and generating skips null
 * fields, so an absent value stays absent across a JSON round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class NameValue extends BaseJsonModel implements Parcelable {

    public String name;
    public String value;

    public NameValue() {
        super();
    }

    /**
     * Reads name before value, mirroring writeToParcel; swapping either side would exchange the
     * two fields.
     */
    public NameValue(Parcel src) {
        name = src.readString();
        value = src.readString();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        name = codec.json.optString(Integer.toString(1), null);
        value = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (null != name)
            codec.json.put(Integer.toString(1), name);
        if (null != value)
            codec.json.put(Integer.toString(2), value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<NameValue> CREATOR = new Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel src) {
            return new NameValue(src);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
