/*
 * A name and content pair that maps to JSON keys "1" and "2" and to a parcel, with both fields in
 * the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DocumentRecord extends BaseJsonModel implements Parcelable {

    public String name;
    public String content;

    public DocumentRecord() {
    }

    public DocumentRecord(Parcel in) {
        name = in.readString();
        content = in.readString();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        // The base class parses first, so its own fields are filled before these two.
        super.parse(codec);
        // When the key is missing the field becomes null, not an empty string.
        name = codec.json.optString("1", null);
        content = codec.json.optString("2", null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // In org.json, putting a null value removes the key, so a null field is simply left out of
        // the JSON.
        codec.json.put("1", name);
        codec.json.put("2", content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order has to match the Parcel constructor; if only one side changes, name and
        // content swap on read.
        dest.writeString(name);
        dest.writeString(content);
    }

    public static final Creator<DocumentRecord> CREATOR = new Creator<DocumentRecord>() {
        @Override
        public DocumentRecord createFromParcel(Parcel in) {
            return new DocumentRecord(in);
        }

        @Override
        public DocumentRecord[] newArray(int size) {
            return new DocumentRecord[size];
        }
    };
}
