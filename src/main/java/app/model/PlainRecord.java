/*
 * Record with no fields of its own: parse and generate only defer to the parent, and the Parcel
 * form is empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlainRecord extends BaseJsonEntity implements Parcelable {

    public static final Creator<PlainRecord> CREATOR = new Creator<PlainRecord>() {
        @Override
        public PlainRecord createFromParcel(Parcel in) {
            // Nothing is written to the Parcel, so the creator reads nothing and builds the object
            // through the byte constructor instead of a Parcel constructor.
            return new PlainRecord((byte) 0);
        }

        @Override
        public PlainRecord[] newArray(int size) {
            return new PlainRecord[size];
        }
    };

    @Override
    public final void parse(JsonCodec p) throws JSONException {
        super.parse(p);
    }

    @Override
    public final void generate(JsonCodec g) throws JSONException {
        super.generate(g);
    }

    public PlainRecord() {

    }

    public PlainRecord(byte b) {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
