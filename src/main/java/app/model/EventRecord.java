/*
 * Holds a record of three strings (name, tag, title), an int type, two Calendar timestamps and an
 * active flag. It converts them to and from a JSON object whose keys are the decimal strings "1"
 * to "7", and to and from an Android Parcel. The JSON path and the Parcel path each keep their own
 * field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class EventRecord extends BaseJsonModel implements Parcelable {

    public String name;

    private String tag;

    private int type;

    public String title;

    public Calendar created;

    public Calendar updated;

    public boolean active;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        name = codec.json.optString(Integer.toString(1), null);
        tag = codec.json.optString(Integer.toString(2), null);
        type = codec.json.optInt(Integer.toString(3), 0);
        title = codec.json.optString(Integer.toString(4), null);
        created = codec.readCalendar(5);
        updated = codec.readCalendar(6);
        active = codec.json.optBoolean(Integer.toString(7), false);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (name != null)
            codec.json.put(Integer.toString(1), name);
        if (tag != null)
            codec.json.put(Integer.toString(2), tag);
        codec.json.put(Integer.toString(3), type);
        if (title != null)
            codec.json.put(Integer.toString(4), title);
        codec.writeCalendar(5, created);
        codec.writeCalendar(6, updated);
        codec.json.put(Integer.toString(7), active);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(tag);
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeLong(created == null ? 0 : created.getTime().getTime());
        parcel.writeLong(updated == null ? 0 : updated.getTime().getTime());
        parcel.writeInt(active ? 1 : 0);
    }

    /**
     * Lets Android rebuild instances from a Parcel by way of the Parcel constructor.
     */
    public static final Creator<EventRecord> CREATOR = new Creator<EventRecord>() {
        @Override
        public EventRecord createFromParcel(Parcel parcel) {
            return new EventRecord(parcel);
        }

        @Override
        public EventRecord[] newArray(int i) {
            return new EventRecord[i];
        }
    };

    public EventRecord() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The two timestamps pass through
     * longToCalendar, and any int other than 1 reads as inactive.
     */
    public EventRecord(Parcel in) {
        name = in.readString();
        tag = in.readString();
        type = in.readInt();
        title = in.readString();
        created = longToCalendar(in.readLong());
        updated = longToCalendar(in.readLong());
        active = in.readInt() == 1;
    }
}
