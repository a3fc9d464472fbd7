/*
 * Describes a named entry with a bank type, a start and end date and a month position, on top of
 * the TitledMessage base. JSON uses keys "3" to "7": the entities go through getEntity and
 * putEntity, the dates through getDate and putDate, and the name straight through the JSONObject.
 * In a Parcel the dates become epoch-millisecond longs between the name and the month. The Parcel
 * constructor reads the five fields in exactly the order writeToParcel wrote them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public final class ScheduledVenue extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_BANK_TYPE = 3;
    private static final int KEY_NAME = 4;
    private static final int KEY_START_DATE = 5;
    private static final int KEY_END_DATE = 6;
    private static final int KEY_MONTH = 7;

    // Properties
    public BankType bankType;
    public String name;
    public Calendar startDate, endDate;
    public MonthPosition month;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.bankType = wrapper.getEntity(KEY_BANK_TYPE, BankType.class);
        // The null fallback leaves name as null when key "4" is missing.
        this.name = wrapper.json.optString(Integer.toString(KEY_NAME), null);
        // Both dates are read through the wrapper's date helper from keys "5" and "6".
        this.startDate = wrapper.getDate(KEY_START_DATE);
        this.endDate = wrapper.getDate(KEY_END_DATE);
        this.month = wrapper.getEntity(KEY_MONTH, MonthPosition.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.putEntity(KEY_BANK_TYPE, this.bankType);
        // name is the only field checked for null; bankType, both dates and month always go to the
        // wrapper helpers.
        if (this.name != null)
            wrapper.json.put(Integer.toString(KEY_NAME), this.name);
        wrapper.putDate(KEY_START_DATE, this.startDate);
        wrapper.putDate(KEY_END_DATE, this.endDate);
        wrapper.putEntity(KEY_MONTH, this.month);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<ScheduledVenue> CREATOR = new Parcelable.Creator<ScheduledVenue>() {
        @Override
        public ScheduledVenue createFromParcel(Parcel parcel) {
            return new ScheduledVenue(parcel);
        }

        @Override
        public ScheduledVenue[] newArray(int size) {
            return new ScheduledVenue[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bankType, 0);
        dest.writeString(this.name);
        // Both dates are written as epoch milliseconds, with 0 for null; startDate goes before
        // endDate because the constructor reads them in that order.
        dest.writeLong(this.startDate == null ? 0:this.startDate.getTime().getTime());
        dest.writeLong(this.endDate == null ? 0:this.endDate.getTime().getTime());
        dest.writeParcelable(this.month, 0);
    }

    // Constructor
    public ScheduledVenue() {
    }
    public ScheduledVenue(Parcel parcel) {
        // Reads bankType, name, startDate, endDate and month, which is the order writeToParcel
        // uses.
        this.bankType = parcel.readParcelable(getClass().getClassLoader());
        this.name = parcel.readString();
        // Each long, including a 0 written for a null date, goes to longToCalendar.
        this.startDate = longToCalendar(parcel.readLong());
        this.endDate = longToCalendar(parcel.readLong());
        this.month = parcel.readParcelable(getClass().getClassLoader());
    }
}
