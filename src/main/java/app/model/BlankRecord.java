/*
 * A Parcelable entity with no fields of its own: JSON parsing and generation pass straight to the
 * base class, and parcelling writes and reads nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class BlankRecord extends BaseJsonEntity implements Parcelable {
    public static final Parcelable.Creator<BlankRecord> CREATOR = new Parcelable.Creator<BlankRecord>() {
        @Override
        public BlankRecord createFromParcel(final Parcel in) {
            // Reads nothing from the parcel, matching the empty writeToParcel, so anything
            // super.parse set on the original is not carried across a parcel.
            return new BlankRecord((byte) 0);
        }

        @Override
        public BlankRecord[] newArray(final int size) {
            return new BlankRecord[size];
        }
    };


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {}


    public BlankRecord() {}


    public BlankRecord(final byte unused) {}
}
