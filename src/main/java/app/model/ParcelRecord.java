/*
 * A Parcelable record that adds no fields of its own. JSON parsing, JSON generation and parcel
 * writing all go to BaseRecord. CREATOR rebuilds an instance through the Parcel constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ParcelRecord extends BaseRecord implements Parcelable {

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

    public static final Parcelable.Creator<ParcelRecord> CREATOR = new Parcelable.Creator<ParcelRecord>() {
        @Override
        public ParcelRecord createFromParcel(Parcel parcel) {
            return new ParcelRecord(parcel);
        }

        @Override
        public ParcelRecord[] newArray(int i) {
            return new ParcelRecord[i];
        }
    };

    public ParcelRecord() {
    }

    /**
     * BaseRecord must read back exactly what its writeToParcel wrote, in the same order.
     */
    public ParcelRecord(Parcel in) {
        super(in);
    }
}
