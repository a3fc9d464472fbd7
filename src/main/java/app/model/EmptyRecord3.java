/*
 * A parcelable JSON entity with no fields of its own: parse and generate only defer to the
 * superclass, and no data goes into or comes out of the Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class EmptyRecord3 extends BaseJsonEntity implements Parcelable {

    @Override
    public final void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
    }

    @Override
    public final void generate(final JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // Nothing.
    }

    public static final Creator<EmptyRecord3> CREATOR = new Creator<EmptyRecord3>() {
        @Override
        public EmptyRecord3 createFromParcel(final Parcel in) {
            // The Parcel is not read, because writeToParcel writes nothing; the byte argument only
            // picks this constructor and sets no state.
            return new EmptyRecord3((byte) 0);
        }

        @Override
        public EmptyRecord3[] newArray(final int size) {
            return new EmptyRecord3[size];
        }
    };

    public EmptyRecord3() {
    };

    public EmptyRecord3(final byte b) {
    }

}
