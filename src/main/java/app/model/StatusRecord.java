/*
 * A status entry with three dates, a sequence number, a MessageStatus2 state and a nested
 * SourceRecord in error, converted to and from JSON and a Parcel. Dates and nested models go
 * through JsonWrapper helpers. Strings go through optString and put, and the sequence number is
 * skipped when it is null. updatedAt is private, so outside this class its value changes only
 * through parse or the Parcel constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * JSON keys run "1" to "6". The Parcel order is three dates as longs, then the sequence number after
 * the first date, then state, then error.
 */
public class StatusRecord extends BaseJsonModel implements Parcelable {
    public Calendar journalDate;
    public String sequenceNumber;
    public Calendar entryDate;
    private Calendar updatedAt;
    public MessageStatus2 state;
    public SourceRecord error;

    @Override
    public void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.journalDate = wrapper.getDate(1);
        this.sequenceNumber = wrapper.json.optString(Integer.toString(2), null);
        this.entryDate = wrapper.getDate(3);
        this.updatedAt = wrapper.getDate(4);
        // state is read with getModel, while error uses fromJson on the nested object under key
        // "6". generate pairs these with putModel and putObject.
        this.state = wrapper.getModel(5, MessageStatus2.class);
        this.error = JsonWrapper.fromJson(wrapper.json.optJSONObject(Integer.toString(6)), SourceRecord.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.putDate(1, this.journalDate);
        if (this.sequenceNumber != null) wrapper.json.put(Integer.toString(2), this.sequenceNumber);
        wrapper.putDate(3, this.entryDate);
        wrapper.putDate(4, this.updatedAt);
        wrapper.putModel(5, this.state);
        wrapper.putObject(6, this.error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Each null date is written as 0L, the same long as the epoch instant, and the constructor
        // passes every such long to longToCalendar.
        out.writeLong(this.journalDate == null ? 0L : this.journalDate.getTime().getTime());
        out.writeString(this.sequenceNumber);
        out.writeLong(this.entryDate == null ? 0L : this.entryDate.getTime().getTime());
        out.writeLong(this.updatedAt == null ? 0L : this.updatedAt.getTime().getTime());
        out.writeParcelable(this.state, 0);
        out.writeParcelable(this.error, 0);
    }

    public static final Creator<StatusRecord> CREATOR = new Creator<StatusRecord>() {
        @Override
        public StatusRecord createFromParcel(final Parcel in) {
            return new StatusRecord(in);
        }

        @Override
        public StatusRecord[] newArray(final int size) {
            return new StatusRecord[size];
        }
    };

    public StatusRecord(final Parcel in) {
        this.journalDate = longToCalendar(in.readLong());
        this.sequenceNumber = in.readString();
        this.entryDate = longToCalendar(in.readLong());
        this.updatedAt = longToCalendar(in.readLong());
        // state comes back through readParcelable, so MessageStatus2.CREATOR's ordinal lookup
        // applies, and an out-of-range ordinal yields a null state.
        this.state = in.readParcelable(getClass().getClassLoader());
        this.error = in.readParcelable(getClass().getClassLoader());
    }

    public StatusRecord() {
    }
}
