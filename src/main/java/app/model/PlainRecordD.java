/*
 * Adds no fields to ParcelableAttachments; JSON parsing, JSON generation, Parcel writing and
 * Parcel reading all delegate to the parent.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlainRecordD extends ParcelableAttachments implements Parcelable {

    public static final Creator<PlainRecordD> CREATOR = new Creator<PlainRecordD>() {
        @Override
        public PlainRecordD createFromParcel(Parcel in) {
            // The creator passes the Parcel to the Parcel constructor, which hands it to the
            // parent constructor, so reading mirrors writeToParcel's call to the parent.
            return new PlainRecordD(in);
        }

        @Override
        public PlainRecordD[] newArray(int size) {
            return new PlainRecordD[size];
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

    public PlainRecordD() {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PlainRecordD(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
