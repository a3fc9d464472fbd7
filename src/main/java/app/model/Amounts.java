/*
 * Holds a timestamp and four optional BigDecimal amounts, and converts them to a JSON object keyed
 * by the decimal strings "1" to "5" and to an Android Parcel. parse and generate run the
 * JsonMessage super logic first, then map each field to its numeric key. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class Amounts extends JsonMessage implements Parcelable {
    private long timestamp;
    public BigDecimal total;
    private BigDecimal paid;
    private BigDecimal tax;
    public BigDecimal discount;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing key leaves timestamp at 0, and generate always writes it back, so an absent
        // timestamp and a zero one look the same after a round trip.
        this.timestamp = wrapper.json.optLong(Integer.toString(1), 0L);
        String value = wrapper.json.optString(Integer.toString(2), null);
        // A missing key gives null. A present string that is not a decimal number makes the
        // BigDecimal constructor throw NumberFormatException.
        this.total = value != null ? new BigDecimal(value) : null;
        value = wrapper.json.optString(Integer.toString(3), null);
        this.paid = value != null ? new BigDecimal(value) : null;
        value = wrapper.json.optString(Integer.toString(4), null);
        this.tax = value != null ? new BigDecimal(value) : null;
        value = wrapper.json.optString(Integer.toString(5), null);
        this.discount = value != null ? new BigDecimal(value) : null;
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.json.put(Integer.toString(1), this.timestamp);
        if (this.total != null) {
            // toPlainString avoids exponent notation, so a total of 1E+3 is sent as "1000". Null
            // amounts are left out of the JSON.
            wrapper.json.put(Integer.toString(2), this.total.toPlainString());
        }
        if (this.paid != null) {
            wrapper.json.put(Integer.toString(3), this.paid.toPlainString());
        }
        if (this.tax != null) {
            wrapper.json.put(Integer.toString(4), this.tax.toPlainString());
        }
        if (this.discount != null) {
            wrapper.json.put(Integer.toString(5), this.discount.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestamp);
        // The parcel form uses toString, which may carry an exponent, and writes null for a
        // missing amount. The Parcel constructor reads these strings back in the same order.
        parcel.writeString(this.total == null ? null : this.total.toString());
        parcel.writeString(this.paid == null ? null : this.paid.toString());
        parcel.writeString(this.tax == null ? null : this.tax.toString());
        parcel.writeString(this.discount == null ? null : this.discount.toString());
    }

    public Amounts() {
    }

    public Amounts(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.total = stringToBigDecimal(parcel.readString());
        this.paid = stringToBigDecimal(parcel.readString());
        this.tax = stringToBigDecimal(parcel.readString());
        this.discount = stringToBigDecimal(parcel.readString());
    }

    public static final Creator<Amounts> CREATOR = new Creator<Amounts>() {
        @Override
        public final Amounts createFromParcel(Parcel source) {
            return new Amounts(source);
        }

        @Override
        public final Amounts[] newArray(int size) {
            return new Amounts[size];
        }
    };
}
