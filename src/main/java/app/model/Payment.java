/*
 * Pairs a date with a BigDecimal value. It sends them under JSON keys "1" and "2", and writes them
 * to an Android Parcel as epoch milliseconds followed by a decimal string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class Payment extends JsonMessage implements Parcelable {
    public Calendar date;
    public BigDecimal value;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.date = wrapper.getDate(1);
        String valueText = wrapper.json.optString(Integer.toString(2), null);
        // A missing value stays null. Text that is not a decimal number makes the constructor
        // throw NumberFormatException.
        this.value = valueText != null ? new BigDecimal(valueText) : null;
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.putDate(1, this.date);
        if (this.value != null) {
            // toPlainString keeps the value free of exponent notation, so 2.5E+2 goes out as
            // "250".
            wrapper.json.put(Integer.toString(2), this.value.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null date is written as 0L, the epoch instant, so the two look alike on the way back,
        // and longToCalendar decides which one comes out.
        parcel.writeLong(this.date == null ? 0L : this.date.getTime().getTime());
        parcel.writeString(this.value == null ? null : this.value.toString());
    }

    public Payment() {
    }

    public Payment(Parcel parcel) {
        this.date = longToCalendar(parcel.readLong());
        this.value = stringToBigDecimal(parcel.readString());
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public final Payment createFromParcel(Parcel parcel) {
            return new Payment(parcel);
        }

        @Override
        public final Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
