/*
 * A parcelable record whose JSON parsing, JSON generation and parcel writing all go straight to
 * BaseRecord, with no fields of its own; CREATOR rebuilds instances through the parcel
 * constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ParcelableRecord3 extends BaseRecord implements Parcelable {

    /**
     * Android reads this static field when unparcelling; createFromParcel passes the parcel to the
     * base constructor, so reading has to mirror what BaseRecord writes.
     */
    public static final Creator<ParcelableRecord3> CREATOR = new Creator<ParcelableRecord3>() {
        public final ParcelableRecord3 createFromParcel(Parcel parcel) {
            return new ParcelableRecord3(parcel);
        }

        public final ParcelableRecord3[] newArray(int size) {
            return new ParcelableRecord3[size];
        }
    };

    @Override
    public final void parse(JsonData data) throws JSONException {
        super.parse(data);
    }

    @Override
    public final void generate(JsonData data) throws JSONException {
        super.generate(data);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    public final int describeContents() {
        return 0;
    }

    public ParcelableRecord3() {
    }

    public ParcelableRecord3(Parcel parcel) {
        super(parcel);
    }
}
