/*
 * Marks a JSON entity that adds no fields of its own. parse and generate only run the base class
 * steps, and the Parcelable side writes and reads nothing, so CREATOR builds a fresh instance
 * without touching the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class BlankRecord2 extends BaseJsonEntity implements Parcelable {

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes, and createFromParcel reads none, so a parcel that holds this record stays
     * aligned for whatever is written after it.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public BlankRecord2() {
        super();
    }

    // Used by CREATOR; there is no parcelled state to read.
    public BlankRecord2(byte ignored) {
    }

    public static final Parcelable.Creator<BlankRecord2> CREATOR = new Parcelable.Creator<BlankRecord2>() {
        @Override
        public BlankRecord2 createFromParcel(Parcel in) {
            return new BlankRecord2((byte) 0);
        }

        @Override
        public BlankRecord2[] newArray(int size) {
            return new BlankRecord2[size];
        }
    };
}
