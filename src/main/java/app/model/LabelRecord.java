/*
 * Stores a single label string in JSON under key "3", after whatever the base class writes, and in
 * a Parcel as one string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LabelRecord extends BaseJsonEntity implements Parcelable {

    public static final int CODE_LABEL = 3;

    public String label;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // A missing key leaves label null.
        this.label = codec.json.optString(Integer.toString(CODE_LABEL), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // Skipping null keeps the key absent, so parse restores null rather than some text.
        if (this.label != null) {
            codec.json.put(Integer.toString(CODE_LABEL), this.label);
        }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings may be null, so a null label round-trips through the Parcel constructor
        // unchanged.
        dest.writeString(this.label);
    }

    public LabelRecord() {
    }

    public LabelRecord(Parcel parcel) {
        this.label = parcel.readString();
    }

    public static final Creator<LabelRecord> CREATOR = new Creator() {
        @Override
        public LabelRecord createFromParcel(Parcel parcel) {
            return new LabelRecord(parcel);
        }
        @Override
        public LabelRecord[] newArray(int size) {
            return new LabelRecord[size];
        }
    };
}
