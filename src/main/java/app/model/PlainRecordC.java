/*
 * Adds no fields to ParcelableEmptyModel: parse, generate and writeToParcel all pass straight to
 * the parent.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlainRecordC extends ParcelableEmptyModel implements Parcelable {

    public static final Creator<PlainRecordC> CREATOR = new Creator<PlainRecordC>() {
        @Override
        public PlainRecordC createFromParcel(Parcel in) {
            // createFromParcel does not read from in; it builds the object through the byte
            // constructor, which calls the parent's byte constructor with 0.
            return new PlainRecordC((byte) 0);
        }

        @Override
        public PlainRecordC[] newArray(int size) {
            return new PlainRecordC[size];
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

    public PlainRecordC() {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Whatever the parent writes here is what travels in the Parcel for this type.
        super.writeToParcel(dest, flags);
    }

    public PlainRecordC(byte b) {
        super((byte) 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
