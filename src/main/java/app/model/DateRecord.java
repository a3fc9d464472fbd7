/*
 * Pairs a decimal amount with a Calendar date and converts both to JSON keys "1" and "2" and to a
 * Parcel. The amount travels as a string in both forms; the date goes through JsonCodec's calendar
 * helpers in JSON and as epoch milliseconds in the Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class DateRecord extends BaseJsonModel implements Parcelable {

    public static final Creator<DateRecord> CREATOR = new Creator<DateRecord>() {
        @Override
        public DateRecord createFromParcel(Parcel in) {
            return new DateRecord(in);
        }

        @Override
        public DateRecord[] newArray(int size) {
            return new DateRecord[size];
        }
    };

    public BigDecimal amount;
    public Calendar date;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        String s = p.json.optString("1", null);
        if (s != null) amount = new BigDecimal(s); else amount = null;
        date = p.getCalendar(2);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        if (amount != null) g.json.put("1", amount.toPlainString());
        g.putCalendar(2, date);
    }

    public DateRecord() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount == null ? null : amount.toString());
        // A null date is written as 0; otherwise getTime().getTime() gives milliseconds since the
        // epoch, which the Parcel constructor passes to longToCalendar.
        dest.writeLong(date == null ? 0 : date.getTime().getTime());
    }

    public DateRecord(Parcel in) {
        amount = stringToBigDecimal(in.readString());
        date = longToCalendar(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
