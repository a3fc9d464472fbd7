/*
 * A Parcelable record with no fields of its own. JSON handling and parcel writing go to
 * BaseEmptyRecord, and CREATOR builds instances through the byte constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class StubRecord extends BaseEmptyRecord implements Parcelable {

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StubRecord> CREATOR = new Parcelable.Creator<StubRecord>() {
        @Override
        public StubRecord createFromParcel(Parcel parcel) {
            // Reads nothing from the parcel and passes 0 to the byte constructor.
            return new StubRecord((byte) 0);
        }

        @Override
        public StubRecord[] newArray(int i) {
            return new StubRecord[i];
        }
    };

    public StubRecord() {
    }

    /**
     * The argument is ignored, and the superclass always receives 0.
     */
    public StubRecord(byte b) {
        super((byte) 0);
    }
}
