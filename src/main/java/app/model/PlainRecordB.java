/*
 * Adds no fields to its parent: JSON parsing and generation are passed straight up, and
 * writeToParcel writes nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlainRecordB extends BaseJsonEntity implements Parcelable {

    public static final Creator<PlainRecordB> CREATOR = new Creator<PlainRecordB>() {
        @Override
        public PlainRecordB createFromParcel(Parcel in) {
            // Because writeToParcel leaves the Parcel untouched, createFromParcel consumes no data
            // and just calls the byte constructor, which sets no state.
            return new PlainRecordB((byte) 0);
        }

        @Override
        public PlainRecordB[] newArray(int size) {
            return new PlainRecordB[size];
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

    public PlainRecordB() {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public PlainRecordB(byte b) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
