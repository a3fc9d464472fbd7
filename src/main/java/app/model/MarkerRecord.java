/*
 * Carries no fields of its own. JSON work is left entirely to the base class, and the Parcel form
 * is empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class MarkerRecord extends BaseJsonEntity implements Parcelable {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    public MarkerRecord() {
    }

    /**
     * Called by CREATOR, which builds a fresh instance without reading the Parcel. This matches a
     * writeToParcel that writes nothing.
     */
    public MarkerRecord(byte b) {
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) { }

    public static final Creator<MarkerRecord> CREATOR = new Creator() {
        @Override
        public MarkerRecord createFromParcel(Parcel parcel) {
            return new MarkerRecord((byte) 0);
        }
        @Override
        public MarkerRecord[] newArray(int size) {
            return new MarkerRecord[size];
        }
    };
}
