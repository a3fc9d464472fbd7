/*
 * Holds an optional list of TimedRecord2 records. parse fills it from the JSON array under key
 * "3", generate writes it there only when it is non-null, and the parcel stores it as a typed list
 * that TimedRecord2.CREATOR turns back into elements.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ReferenceListPayload extends BaseJsonEntity implements Parcelable {

    public List<TimedRecord2> records;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // A missing key, or a value that is not an array, reaches parseList as null, the same as a
        // record that was generated with a null list.
        this.records = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), TimedRecord2.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (this.records != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.records));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each element through that element's own
        // writeToParcel.
        dest.writeTypedList(this.records);
    }

    public ReferenceListPayload() {
        super();
    }

    public ReferenceListPayload(Parcel src) {
        this.records = src.createTypedArrayList(TimedRecord2.CREATOR);
    }

    public static final Parcelable.Creator<ReferenceListPayload> CREATOR = new Parcelable.Creator<ReferenceListPayload>() {
        @Override
        public ReferenceListPayload createFromParcel(Parcel in) {
            return new ReferenceListPayload(in);
        }

        @Override
        public ReferenceListPayload[] newArray(int size) {
            return new ReferenceListPayload[size];
        }
    };
}
