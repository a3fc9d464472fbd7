/*
 * Holds a private label key and value, read from and written to JSON keys 1 and 2 after the
 * superclass's part, and copied through a parcel as two strings, key first.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class LabelPairRecord extends JsonMessage implements Parcelable {

    public LabelPairRecord() {
    }

    @Override
    public void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        labelKey = codec.json.optString(Integer.toString(1), null);
        labelValue = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        String keyText = labelKey;
        // A null key or value is left out of the JSON, and parse turns the missing key back into
        // null.
        if (keyText != null) {
            codec.json.put(Integer.toString(1), keyText);
        }
        String valueText = labelValue;
        if (valueText != null) {
            codec.json.put(Integer.toString(2), valueText);
        }
    }

    /**
     * Both fields are private with no accessor here, so only parse and the Parcel constructor set
     * them.
     */
    private String labelKey;

    private String labelValue;

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelKey);
        dest.writeString(labelValue);
    }

    public LabelPairRecord(Parcel in) {
        labelKey = in.readString();
        labelValue = in.readString();
    }

    public static final Creator<LabelPairRecord> CREATOR = new Creator() {
        @Override
        public LabelPairRecord createFromParcel(Parcel in) {
            return new LabelPairRecord(in);
        }

        @Override
        public LabelPairRecord[] newArray(int size) {
            return new LabelPairRecord[size];
        }
    };
}
