/*
 * Holds an amount, carrier and tracking strings, and a private ship date. It maps them to JSON
 * keys "1" to "4" and to a Parcel in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class ShippingRecord extends BaseJsonModel implements Parcelable {
    public static final Parcelable.Creator<ShippingRecord> CREATOR = new Parcelable.Creator<ShippingRecord>() {
        @Override
        public ShippingRecord createFromParcel(final Parcel in) {
            return new ShippingRecord(in);
        }

        @Override
        public ShippingRecord[] newArray(final int size) {
            return new ShippingRecord[size];
        }
    };

    public BigDecimal amount;

    public String carrier;

    public String tracking;

    private Calendar shipDate;


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
        final String amountStr = jwr.json.optString(Integer.toString(1), null);
        // Unparsable amount text throws NumberFormatException out of parse.
        amount = amountStr != null ? new BigDecimal(amountStr) : null;
        carrier = jwr.json.optString(Integer.toString(2), null);
        tracking = jwr.json.optString(Integer.toString(3), null);
        // The date's JSON text format is decided by optSimpleDate here and putSimpleDate in
        // generate, which must agree for a round trip.
        shipDate = jwr.optSimpleDate(4);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
        // Plain notation is used, so an amount of 2.5E+1 is written as "25" and parses back with
        // scale 0.
        if (amount != null) {
            jwr.json.put(Integer.toString(1), amount.toPlainString());
        }
        if (carrier != null) {
            jwr.json.put(Integer.toString(2), carrier);
        }
        if (tracking != null) {
            jwr.json.put(Integer.toString(3), tracking);
        }
        jwr.putSimpleDate(4, shipDate);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parcel keeps BigDecimal.toString, so the scale survives a parcel round trip
        // unchanged, unlike the JSON path.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(carrier);
        dest.writeString(tracking);
        // A null ship date is stored as 0 milliseconds since the epoch.
        dest.writeLong(shipDate == null ? 0L : shipDate.getTime().getTime());
    }


    public ShippingRecord() {}


    /**
     * Reads mirror writeToParcel's order; changing either side alone misaligns every later value.
     */
    public ShippingRecord(final Parcel parcel) {
        amount = stringToBigDecimal(parcel.readString());
        carrier = parcel.readString();
        tracking = parcel.readString();
        shipDate = longToCalendar(parcel.readLong());
    }

}
