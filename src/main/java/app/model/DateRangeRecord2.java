/*
 * Converts an id, start and end calendars and a nested LocationInfo between JSON and a Parcel, on
 * top of BaseEntity's handling. The id is always written to JSON, so an unset id goes out as 0 and
 * parses back as 0. The dates and the period are handed to the JsonData helpers putCalendar and
 * putNested, and read back with getCalendar and getNested.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * An id, a date range and a period, under JSON keys "3" to "6".
 */
public final class DateRangeRecord2 extends BaseEntity implements Parcelable {

    public int id;

    public Calendar start;

    public Calendar end;

    public LocationInfo period;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        // A missing or non-numeric key "3" gives id 0, the same value that an unset id is written
        // as.
        id = data.json.optInt(Integer.toString(3), 0);
        start = data.getCalendar(4);
        end = data.getCalendar(5);
        period = data.getNested(6, LocationInfo.class);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.json.put(Integer.toString(3), id);
        data.putCalendar(4, start);
        data.putCalendar(5, end);
        data.putNested(6, period);
    }

    public DateRangeRecord2() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, start, end, period.
     */
    public DateRangeRecord2(Parcel source) {
        id = source.readInt();
        start = longToCalendar(source.readLong());
        end = longToCalendar(source.readLong());
        // This class's loader resolves the nested Parcelable's CREATOR. A null period comes back
        // as null.
        period = source.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeInt(id);
        // A null start or end is written as 0 milliseconds, so the constructor's sequence of
        // readLong calls stays aligned.
        dest.writeLong(start == null ? 0 : start.getTime().getTime());
        dest.writeLong(end == null ? 0 : end.getTime().getTime());
        // Written last to match the constructor, which reads period after both dates.
        dest.writeParcelable(period, 0);
    }

    public static final Parcelable.Creator<DateRangeRecord2> CREATOR = new Parcelable.Creator() {
        @Override
        public DateRangeRecord2 createFromParcel(Parcel source) {
            return new DateRangeRecord2(source);
        }

        @Override
        public DateRangeRecord2[] newArray(int size) {
            return new DateRangeRecord2[size];
        }
    };
}
