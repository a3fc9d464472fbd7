/*
 * Adds no data to TitledMessage: JSON parsing and generation are left to the base class, and the
 * Parcel form is empty, so restoring only builds a fresh instance.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class EmptyRecord8 extends TitledMessage implements Parcelable {

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        // Only the base class writes into the wrapper; this type adds no keys.
        super.generate(wrapper);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<EmptyRecord8> CREATOR = new Parcelable.Creator<EmptyRecord8>() {
        @Override
        public EmptyRecord8 createFromParcel(Parcel parcel) {
            // The parcel is left unread because writeToParcel puts nothing into it, and the byte
            // argument only selects that constructor.
            return new EmptyRecord8((byte) 0);
        }

        @Override
        public EmptyRecord8[] newArray(int size) {
            return new EmptyRecord8[size];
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
    public EmptyRecord8() {
    }
    // Used when restoring from a parcel, which carries no data for this type
    public EmptyRecord8(byte unused) {
    }
}
