/*
 * Carries a date and a list of Booking entries on top of the TitledMessage base, stored in JSON
 * under keys "3" and "4" and also written to a Parcel. On the JSON side the base class handles the
 * wrapper first, then the wrapper's date helper and the list helpers do the rest. In a Parcel the
 * date goes first as a long of epoch milliseconds, followed by the typed list, and the Parcel
 * constructor reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

public final class DatedItemList extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_DATE = 3;
    private static final int KEY_BOOKINGS = 4;

    // Properties
    public Calendar date;
    public List<Booking> bookings;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.date = wrapper.getDate(KEY_DATE);
        this.bookings = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(KEY_BOOKINGS)), Booking.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // The date is always passed to putDate, null or not; only the bookings list is checked for
        // null before it is written.
        wrapper.putDate(KEY_DATE, this.date);
        if (this.bookings != null) {
            wrapper.json.put(Integer.toString(KEY_BOOKINGS), JsonWrapper.toJsonArray(this.bookings));
        }
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<DatedItemList> CREATOR = new Parcelable.Creator<DatedItemList>() {
        @Override
        public DatedItemList createFromParcel(Parcel parcel) {
            return new DatedItemList(parcel);
        }

        @Override
        public DatedItemList[] newArray(int size) {
            return new DatedItemList[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Date.getTime() gives epoch milliseconds; a null date is written as 0, so the long read
        // back is 0 in that case.
        dest.writeLong(this.date == null ? 0:this.date.getTime().getTime());
        dest.writeTypedList(this.bookings);
    }

    // Constructor
    public DatedItemList() {
    }
    public DatedItemList(Parcel parcel) {
        // This must come before the bookings because writeToParcel writes the long first; whatever
        // long is read goes to longToCalendar.
        this.date = longToCalendar(parcel.readLong());
        this.bookings = parcel.createTypedArrayList(Booking.CREATOR);
    }
}
