/*
 * Carries a subscription, a quantity and a start and end date, mapped to JSON keys "3" to "6" on
 * top of BaseEntity's own parse and generate, and to a Parcel in the fixed order subscription,
 * quantity, start, end. The Parcel constructor must read in the same order that writeToParcel
 * writes. The class is not final, so a subclass can extend both paths by calling super first.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class BaseFlagRecord extends BaseEntity implements Parcelable {

    public Subscription subscription;

    public int quantity;

    public Calendar startDate;

    public Calendar endDate;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        subscription = JsonData.parseObject(data.json.optJSONObject(Integer.toString(3)), Subscription.class);
        // A missing or non-numeric key "4" leaves quantity at 0.
        quantity = data.json.optInt(Integer.toString(4), 0);
        startDate = data.getCalendar(5);
        endDate = data.getCalendar(6);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.putObject(3, subscription);
        data.json.put(Integer.toString(4), quantity);
        data.putCalendar(5, startDate);
        data.putCalendar(6, endDate);
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeParcelable(subscription, 0);
        dest.writeInt(quantity);
        // A null date is sent as 0 milliseconds; getTime().getTime() turns a Calendar into
        // milliseconds since the epoch, so one second past the epoch becomes 1000.
        dest.writeLong(startDate == null ? 0 : startDate.getTime().getTime());
        dest.writeLong(endDate == null ? 0 : endDate.getTime().getTime());
    }

    public BaseFlagRecord() {
    }

    public BaseFlagRecord(Parcel source) {
        subscription = source.readParcelable(getClass().getClassLoader());
        quantity = source.readInt();
        startDate = longToCalendar(source.readLong());
        endDate = longToCalendar(source.readLong());
    }

    public static final Parcelable.Creator<BaseFlagRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public BaseFlagRecord createFromParcel(Parcel source) {
            return new BaseFlagRecord(source);
        }

        @Override
        public BaseFlagRecord[] newArray(int size) {
            return new BaseFlagRecord[size];
        }
    };
}
