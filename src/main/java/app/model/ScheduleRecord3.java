/*
 * Maps a schedule id, start, end and reminder times, a repeat count, a priority and a note to JSON
 * keys "3" to "9" and to a Parcel, after BaseEntity's own parse and generate. The Parcel order is
 * id, start, end, repeat, priority, reminder, note, and writeToParcel and the Parcel constructor
 * must keep the same order. The class is open, and a subclass reuses both paths by calling super.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class ScheduleRecord3 extends BaseEntity implements Parcelable {
    public int scheduleId;

    public Calendar startTime;

    public Calendar endTime;

    public int repeatCount;

    public int priority;

    public Calendar reminderTime;

    public String note;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        scheduleId = data.json.optInt(Integer.toString(3), 0);
        startTime = data.getCalendar(4);
        endTime = data.getCalendar(5);
        // Absent or non-numeric ints read as 0; generate always writes all three ints, so a round
        // trip turns an absent value into an explicit 0.
        repeatCount = data.json.optInt(Integer.toString(6), 0);
        priority = data.json.optInt(Integer.toString(7), 0);
        reminderTime = data.getCalendar(8);
        note = data.json.optString(Integer.toString(9), null);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.json.put(Integer.toString(3), scheduleId);
        data.putCalendar(4, startTime);
        data.putCalendar(5, endTime);
        data.json.put(Integer.toString(6), repeatCount);
        data.json.put(Integer.toString(7), priority);
        data.putCalendar(8, reminderTime);
        // Only the note is skipped when it is null, which leaves key "9" absent for parse to read
        // back as null.
        if (note != null) {
            data.json.put(Integer.toString(9), note);
        }
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeInt(scheduleId);
        dest.writeLong(startTime == null ? 0 : startTime.getTime().getTime());
        dest.writeLong(endTime == null ? 0 : endTime.getTime().getTime());
        dest.writeInt(repeatCount);
        dest.writeInt(priority);
        // Null times go out as 0 milliseconds, so the three readLong calls in the constructor stay
        // lined up.
        dest.writeLong(reminderTime == null ? 0 : reminderTime.getTime().getTime());
        dest.writeString(note);
    }

    public ScheduleRecord3() {
    }

    public ScheduleRecord3(Parcel source) {
        scheduleId = source.readInt();
        startTime = longToCalendar(source.readLong());
        endTime = longToCalendar(source.readLong());
        repeatCount = source.readInt();
        priority = source.readInt();
        reminderTime = longToCalendar(source.readLong());
        note = source.readString();
    }

    public static final Parcelable.Creator<ScheduleRecord3> CREATOR = new Parcelable.Creator() {
        @Override
        public ScheduleRecord3 createFromParcel(Parcel source) {
            return new ScheduleRecord3(source);
        }

        @Override
        public ScheduleRecord3[] newArray(int size) {
            return new ScheduleRecord3[size];
        }
    };
}
