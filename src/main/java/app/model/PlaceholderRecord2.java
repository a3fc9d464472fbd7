/*
 * Stands for an entity with no fields beyond the base. Both JSON methods only call the base class,
 * nothing is written to the parcel, and CREATOR returns a new instance through the byte
 * constructor without reading from the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlaceholderRecord2 extends BaseJsonEntity implements Parcelable {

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

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public PlaceholderRecord2() {
        super();
    }

    // Used by CREATOR; there is no parcelled state to read.
    public PlaceholderRecord2(byte ignored) {
    }

    public static final Parcelable.Creator<PlaceholderRecord2> CREATOR = new Parcelable.Creator<PlaceholderRecord2>() {
        @Override
        public PlaceholderRecord2 createFromParcel(Parcel in) {
            // Reading nothing here matches writeToParcel writing nothing, so a parcel holding this
            // record stays aligned for whatever follows it.
            return new PlaceholderRecord2((byte) 0);
        }

        @Override
        public PlaceholderRecord2[] newArray(int size) {
            return new PlaceholderRecord2[size];
        }
    };
}
