/*
 * Models an event record with a count, a Calendar timestamp, four optional strings, a Gender and a
 * rank. The JSON keys run from "3" to "10" in field order: the ints are always written, the
 * strings only when non-null, and the date and Gender go through codec helpers. The parcel stores
 * the same fields in the same order, with the timestamp as epoch milliseconds.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public final class ScheduledEvent2 extends BaseJsonEntity implements Parcelable {

    public int count;
    public Calendar timestamp;
    public String title;
    public String description;
    public String url;
    public String label;
    public Gender gender;
    public int rank;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // Absent int keys read as 0, so a missing count or rank cannot be told apart from 0.
        this.count = codec.json.optInt(Integer.toString(3), 0);
        this.timestamp = codec.getDate(4);
        this.title = codec.json.optString(Integer.toString(5), null);
        this.description = codec.json.optString(Integer.toString(6), null);
        this.url = codec.json.optString(Integer.toString(7), null);
        this.label = codec.json.optString(Integer.toString(8), null);
        this.gender = codec.getEntity(9, Gender.class);
        this.rank = codec.json.optInt(Integer.toString(10), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.json.put(Integer.toString(3), this.count);
        codec.putDate(4, this.timestamp);
        if (this.title != null) {
            codec.json.put(Integer.toString(5), this.title);
        }
        if (this.description != null) {
            codec.json.put(Integer.toString(6), this.description);
        }
        if (this.url != null) {
            codec.json.put(Integer.toString(7), this.url);
        }
        if (this.label != null) {
            codec.json.put(Integer.toString(8), this.label);
        }
        codec.putEntity(9, this.gender);
        codec.json.put(Integer.toString(10), this.rank);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // A null timestamp is written as 0, the same as a Calendar set to the epoch instant. A
        // time of 1,000 ms past the epoch writes 1000, and longToCalendar alone decides what 0
        // turns back into.
        dest.writeLong(this.timestamp == null ? 0 : this.timestamp.getTime().getTime());
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.label);
        // Gender is parcelled as a nested Parcelable with its class name, and the constructor
        // reads it with this class's loader.
        dest.writeParcelable(this.gender, 0);
        dest.writeInt(this.rank);
    }

    public ScheduledEvent2() {
        super();
    }

    /**
     * Each read mirrors a write in writeToParcel, so adding a field in one place but not the other
     * shifts every later value.
     */
    public ScheduledEvent2(Parcel src) {
        this.count = src.readInt();
        this.timestamp = longToCalendar(src.readLong());
        this.title = src.readString();
        this.description = src.readString();
        this.url = src.readString();
        this.label = src.readString();
        this.gender = src.readParcelable(getClass().getClassLoader());
        this.rank = src.readInt();
    }

    public static final Parcelable.Creator<ScheduledEvent2> CREATOR = new Parcelable.Creator<ScheduledEvent2>() {
        @Override
        public ScheduledEvent2 createFromParcel(Parcel in) {
            return new ScheduledEvent2(in);
        }

        @Override
        public ScheduledEvent2[] newArray(int size) {
            return new ScheduledEvent2[size];
        }
    };
}
