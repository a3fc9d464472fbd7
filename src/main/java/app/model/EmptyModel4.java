/*
 * Adds no data to TitledMessage: parse and generate only forward to the base class, writeToParcel
 * writes nothing, and CREATOR builds a new instance without reading from the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class EmptyModel4 extends TitledMessage implements Parcelable {

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        // The base class does all of the JSON reading, and no keys of this type's own are read.
        super.parse(wrapper);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<EmptyModel4> CREATOR = new Parcelable.Creator<EmptyModel4>() {
        @Override
        public EmptyModel4 createFromParcel(Parcel parcel) {
            // Nothing is read from the parcel, which matches writeToParcel writing nothing; the
            // byte argument only picks the restore constructor.
            return new EmptyModel4((byte) 0);
        }

        @Override
        public EmptyModel4[] newArray(int size) {
            return new EmptyModel4[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    // Constructor
    public EmptyModel4() {
    }
    // Used when restoring from a parcel, which carries no data for this type
    public EmptyModel4(byte unused) {
    }
}
