/*
 * Single-string model: tag maps to JSON key "1" and is the only value in its Parcel form. A
 * missing key parses to null, and a null tag is left out when generating, so it round-trips as
 * absent.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class TagRecord extends BaseJsonModel implements Parcelable {

    public String tag;

    public TagRecord() {
        super();
    }

    /**
     * Reads back the one string writeToParcel writes; nothing else is stored in this Parcel form.
     */
    public TagRecord(Parcel src) {
        tag = src.readString();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        tag = codec.json.optString(Integer.toString(1), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (null != tag)
            codec.json.put(Integer.toString(1), tag);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
    }

    public static final Creator<TagRecord> CREATOR = new Creator<TagRecord>() {
        @Override
        public TagRecord createFromParcel(Parcel src) {
            return new TagRecord(src);
        }

        @Override
        public TagRecord[] newArray(int size) {
            return new TagRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
