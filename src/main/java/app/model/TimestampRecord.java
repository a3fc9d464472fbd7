/*
 * Wraps one long id, stored in JSON under key "1" and in the Parcel as a single long.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class TimestampRecord extends BaseJsonModel implements Parcelable {
    public long id;

    @Override
    public void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing or unparseable key gives 0, so an absent id and a stored 0 read back as the
        // same value.
        this.id = wrapper.json.optLong(Integer.toString(1), 0L);
    }

    @Override
    public void generate(final JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        final long id = this.id;
        // The id is a primitive, so key "1" is always written, even when it is 0.
        wrapper.json.put(Integer.toString(1), id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.id);
    }

    public static final Creator<TimestampRecord> CREATOR = new Creator<TimestampRecord>() {
        @Override
        public TimestampRecord createFromParcel(final Parcel in) {
            return new TimestampRecord(in);
        }

        @Override
        public TimestampRecord[] newArray(final int size) {
            return new TimestampRecord[size];
        }
    };

    public TimestampRecord(final Parcel in) {
        this.id = in.readLong();
    }

    public TimestampRecord() {
    }
}
