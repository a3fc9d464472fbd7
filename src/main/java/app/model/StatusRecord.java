package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * JSON keys run "1" to "6". The Parcel order is three dates as longs, then the status text after
 * the first date, then status, then source.
 */
public class StatusRecord extends BaseJsonModel implements Parcelable {
    public Calendar receivedAt;
    public String statusText;
    public Calendar createdAt;
    /**
     * Private but still serialized, both to JSON key "4" and to the Parcel.
     */
    private Calendar updatedAt;
    public MessageStatus2 status;
    public SourceRecord source;

    @Override
    public void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.receivedAt = wrapper.getDate(1);
        this.statusText = wrapper.json.optString(Integer.toString(2), null);
        this.createdAt = wrapper.getDate(3);
        this.updatedAt = wrapper.getDate(4);
        this.status = wrapper.getModel(5, MessageStatus2.class);
        this.source = JsonWrapper.fromJson(wrapper.json.optJSONObject(Integer.toString(6)), SourceRecord.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.putDate(1, this.receivedAt);
        if (this.statusText != null) wrapper.json.put(Integer.toString(2), this.statusText);
        wrapper.putDate(3, this.createdAt);
        wrapper.putDate(4, this.updatedAt);
        wrapper.putModel(5, this.status);
        wrapper.putObject(6, this.source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Null dates are written as 0L. The constructor must read the same four-long-and-string
        // sequence in this order.
        out.writeLong(this.receivedAt == null ? 0L : this.receivedAt.getTime().getTime());
        out.writeString(this.statusText);
        out.writeLong(this.createdAt == null ? 0L : this.createdAt.getTime().getTime());
        out.writeLong(this.updatedAt == null ? 0L : this.updatedAt.getTime().getTime());
        out.writeParcelable(this.status, 0);
        out.writeParcelable(this.source, 0);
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
        this.receivedAt = longToCalendar(in.readLong());
        this.statusText = in.readString();
        this.createdAt = longToCalendar(in.readLong());
        this.updatedAt = longToCalendar(in.readLong());
        // The classloader lets the Parcel rebuild MessageStatus2 and SourceRecord from their
        // written class names.
        this.status = in.readParcelable(getClass().getClassLoader());
        this.source = in.readParcelable(getClass().getClassLoader());
    }

    public StatusRecord() {
    }
}
