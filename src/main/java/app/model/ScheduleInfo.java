/*
 * Named schedule with optional start and end dates, converted to and from JSON and Android
 * parcels. parse and generate let JsonMessage handle its part first, then use the string keys "1"
 * to "3" for the name, start and end, with dates going through JsonWrapper's calendar helpers. The
 * parcel form carries only the name and both dates as epoch milliseconds. The Parcel constructor
 * reads them back in the same order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class ScheduleInfo extends JsonMessage implements Parcelable {
    public static final Parcelable.Creator<ScheduleInfo> CREATOR = new Parcelable.Creator<ScheduleInfo>() {
        @Override // android.os.Parcelable.Creator
        public final ScheduleInfo createFromParcel(Parcel parcel) {
            ScheduleInfo info = new ScheduleInfo(parcel);
            return info;
        }

        @Override // android.os.Parcelable.Creator
        public final ScheduleInfo[] newArray(int size) {
            return new ScheduleInfo[size];
        }
    };
    public Calendar endDate;
    public String name;
    public Calendar startDate;

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing key "1" leaves name null rather than empty, because null is the fallback
        // passed to optString.
        this.name = wrapper.json.optString(Integer.toString(1), null);
        this.startDate = wrapper.optCalendar(2);
        this.endDate = wrapper.optCalendar(3);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        String str = this.name;
        // A null name writes no key at all, so parse reads it back as null.
        if (str != null) {
            wrapper.json.put(Integer.toString(1), str);
        }
        wrapper.putCalendar(2, this.startDate);
        wrapper.putCalendar(3, this.endDate);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        // A null date is written as 0, so exactly two longs always follow the string; what 0 turns
        // into on reading depends on longToCalendar.
        parcel.writeLong(this.startDate == null ? 0 : this.startDate.getTime().getTime());
        parcel.writeLong(this.endDate != null ? this.endDate.getTime().getTime() : 0);
    }

    public ScheduleInfo() {
    }

    public ScheduleInfo(Parcel parcel) {
        this.name = parcel.readString();
        this.startDate = longToCalendar(parcel.readLong());
        this.endDate = longToCalendar(parcel.readLong());
    }
}
