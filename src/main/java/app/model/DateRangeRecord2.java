package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * A count, a date range and a nested location, under JSON keys "3" to "6".
 */
public final class DateRangeRecord2 extends BaseEntity implements Parcelable {

    public int count;

    public Calendar startDate;

    public Calendar endDate;

    public LocationInfo location;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        count = data.json.optInt(Integer.toString(3), 0);
        startDate = data.getCalendar(4);
        endDate = data.getCalendar(5);
        location = data.getNested(6, LocationInfo.class);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.json.put(Integer.toString(3), count);
        data.putCalendar(4, startDate);
        data.putCalendar(5, endDate);
        data.putNested(6, location);
    }

    public DateRangeRecord2() {
    }

    /**
     * Reads in the same order writeToParcel writes: count, start, end, location.
     */
    public DateRangeRecord2(Parcel source) {
        count = source.readInt();
        startDate = longToCalendar(source.readLong());
        endDate = longToCalendar(source.readLong());
        // This class's loader resolves the nested Parcelable's CREATOR. A null location comes back
        // as null.
        location = source.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeInt(count);
        // A null date goes out as 0 millis, so null and the epoch instant share one encoding.
        dest.writeLong(startDate == null ? 0 : startDate.getTime().getTime());
        dest.writeLong(endDate == null ? 0 : endDate.getTime().getTime());
        dest.writeParcelable(location, 0);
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
