/*
 * Describes an item with a result code, two labels, a count, a flag and a hint, converting it to
 * JSON keys "1" to "6" and to a parcel. It extends BaseJsonModel rather than BaseJsonEntity, and
 * its keys start at "1"; the Parcel constructor reads in the order writeToParcel writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Photo
        extends BaseJsonModel
        implements Parcelable {

    public ResultCode result;
    public String label;
    public String description;
    public int count;
    public boolean enabled;
    public String hint;

    public Photo() {
    }

    public Photo(Parcel in) {
        // The enum is read as a Parcelable; ResultCode's creator turns the stored ordinal back
        // into a constant, or null when it is out of range.
        result = in.readParcelable(getClass().getClassLoader());
        label = in.readString();
        description = in.readString();
        count = in.readInt();
        // Only 1 is read as true, matching the 1-or-0 encoding in writeToParcel.
        enabled = in.readInt() == 1;
        hint = in.readString();
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @SuppressWarnings("unused")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(result, 0);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeInt(count);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(hint);
    }

    @Override
    public void parse(JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        // getValue and putValue convert the enum under key "1", so the conversion lives in the
        // codec.
        result = codec.getValue(1, ResultCode.class);
        label = codec.json.optString(Integer.toString(2), null);
        description = codec.json.optString(Integer.toString(3), null);
        count = codec.json.optInt(Integer.toString(4), 0);
        enabled = codec.json.optBoolean(Integer.toString(5), false);
        hint = codec.json.optString(Integer.toString(6), null);
    }

    @Override
    public void generate(JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        codec.putValue(1, result);
        if (label != null) {
            codec.json.put(Integer.toString(2), label);
        }
        if (description != null) {
            codec.json.put(Integer.toString(3), description);
        }
        // count and enabled are always written, while each null string key is skipped.
        codec.json.put(Integer.toString(4), count);
        codec.json.put(Integer.toString(5), enabled);
        if (hint != null) {
            codec.json.put(Integer.toString(6), hint);
        }
    }
}
