/*
 * Holds a single nested DateRangeRecord on top of TitledMessage, stored in JSON as an object under
 * key "3" and in a Parcel as a nested Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ThumbnailRecord3 extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_RANGE = 3;

    // Properties
    public DateRangeRecord range;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optJSONObject returns null when "3" is missing or is not an object, and parseEntity
        // receives that null directly.
        this.range = JsonWrapper.parseEntity(wrapper.json.optJSONObject(Integer.toString(KEY_RANGE)), DateRangeRecord.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // The range is passed to putRecord without a null check.
        wrapper.putRecord(KEY_RANGE, this.range);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<ThumbnailRecord3> CREATOR = new Parcelable.Creator<ThumbnailRecord3>() {
        @Override
        public ThumbnailRecord3 createFromParcel(Parcel parcel) {
            return new ThumbnailRecord3(parcel);
        }

        @Override
        public ThumbnailRecord3[] newArray(int size) {
            return new ThumbnailRecord3[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The range is written with flags 0 and read back with this class's class loader, which
        // readParcelable uses to find the stored object's class.
        dest.writeParcelable(this.range, 0);
    }

    // Constructor
    public ThumbnailRecord3() {
    }
    public ThumbnailRecord3(Parcel parcel) {
        this.range = parcel.readParcelable(getClass().getClassLoader());
    }
}
