/*
 * Extends BaseRecord with an integer code stored under JSON key "4" and appended after the base
 * fields in the Parcel. Parent state is handled first: parse, generate and writeToParcel call
 * super before touching code, and the Parcel constructor reads the base part via super(src) before
 * readInt.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class SequencedRecord extends BaseRecord implements Parcelable {

    public int code;

    public SequencedRecord() {
        super();
    }

    public SequencedRecord(Parcel src) {
        super(src);
        code = src.readInt();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // A missing key "4" parses as 0, and generate always writes the int, so a stored 0 cannot
        // be told apart from an absent key.
        code = codec.json.optInt(Integer.toString(4), 0);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.json.put(Integer.toString(4), code);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(code);
    }

    public static final Creator<SequencedRecord> CREATOR = new Creator<SequencedRecord>() {
        @Override
        public SequencedRecord createFromParcel(Parcel src) {
            return new SequencedRecord(src);
        }

        @Override
        public SequencedRecord[] newArray(int size) {
            return new SequencedRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
