/*
 * Holds a single optional string and moves it as JSON key "1" through JsonCodec, after the base
 * model's fields, and as one Parcel string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TextRecord extends BaseJsonModel implements Parcelable {

    private String text;

    public TextRecord() {
        super();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        JSONObject json = codec.json;
        // An absent key leaves text null rather than an empty string.
        text = json.optString(Integer.toString(1), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        JSONObject json = codec.json;
        // A null text is left out, so parsing the output gives null again and the absence survives
        // a round trip.
        if (text != null) json.put(Integer.toString(1), text);
    }

    // Parcelable interface

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null; the Parcel constructor reads this one string back.
        dest.writeString(this.text);
    }

    public TextRecord(Parcel in) {
        this.text = in.readString();
    }

    public static final Creator<TextRecord> CREATOR = new Creator<TextRecord>() {
        @Override
        public TextRecord createFromParcel(Parcel source) {
            return new TextRecord(source);
        }

        @Override
        public TextRecord[] newArray(int size) {
            return new TextRecord[size];
        }
    };

}
