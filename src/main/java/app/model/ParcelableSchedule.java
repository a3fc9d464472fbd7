/*
 * Bundles two lists of LineItem, a Calendar date and a PeriodType, stored under JSON keys "3" to
 * "6" through JsonCodec and also sent as an Android parcel. parse and generate handle the
 * superclass's part before these keys. The lists are left out of the JSON when null, while the
 * date and the enum go through the codec's putDate and setValue helpers. The parcel form writes
 * lineItems, extraLineItems, the date as epoch milliseconds and then money, and the Parcel
 * constructor must read them in exactly that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

public final class ParcelableSchedule extends BaseJsonEntity implements Parcelable {

    public List<LineItem> lineItems;
    public List<LineItem> extraLineItems;
    public Calendar date;
    public PeriodType money;

    @Override
    public final void parse(JsonCodec parser) throws JSONException {
        super.parse(parser);
        lineItems = JsonCodec.parseList(parser.json.optJSONArray(Integer.toString(3)), LineItem.class);
        extraLineItems = JsonCodec.parseList(parser.json.optJSONArray(Integer.toString(4)), LineItem.class);
        date = parser.getDate(5);
        money = parser.getValue(6, PeriodType.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        List<LineItem> lineItems = this.lineItems;
        if (lineItems != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(lineItems));
        }
        List<LineItem> extraLineItems = this.extraLineItems;
        if (extraLineItems != null) {
            codec.json.put(Integer.toString(4), JsonCodec.toJsonArray(extraLineItems));
        }
        codec.putDate(5, date);
        codec.setValue(6, money);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(lineItems);
        dest.writeTypedList(extraLineItems);
        Calendar date = this.date;
        // A null date is written as 0, the same long as a date at the epoch itself; otherwise the
        // millisecond count of the calendar's moment is written.
        dest.writeLong(date == null ? 0 : date.getTime().getTime());
        dest.writeParcelable(money, 0);
    }

    public ParcelableSchedule() {
    }

    public ParcelableSchedule(Parcel in) {
        // Each list is rebuilt with LineItem.CREATOR, and a list written as null comes back null.
        lineItems = in.createTypedArrayList(LineItem.CREATOR);
        extraLineItems = in.createTypedArrayList(LineItem.CREATOR);
        date = longToCalendar(in.readLong());
        // This class's loader lets readParcelable find PeriodType, an app class.
        money = (PeriodType) in.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<ParcelableSchedule> CREATOR = new Parcelable.Creator<ParcelableSchedule>() {
        @Override
        public final ParcelableSchedule createFromParcel(Parcel source) {
            return new ParcelableSchedule(source);
        }

        @Override
        public final ParcelableSchedule[] newArray(int size) {
            return new ParcelableSchedule[size];
        }
    };
}
